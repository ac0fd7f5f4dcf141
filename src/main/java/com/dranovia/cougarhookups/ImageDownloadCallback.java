package com.dranovia.cougarhookups;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.View;

class ImageDownloadCallback
		implements com.c.a.b.f.a_2
{

	final ViewImage viewer;
	final ProgressDialog dialog;

	ImageDownloadCallback(ViewImage viewimage, ProgressDialog progressdialog)
	{
		viewer = viewimage;
		dialog = progressdialog;
	}

	@Override
	public void a(String s, View view) {
		dialog.show();
	}

	@Override
	public void a(String s, View view, com.c.a.b.a.b_2 reason) {
		dialog.hide();
	}

	@Override
	public void a(String s, View view, Bitmap bitmap) {
		// Done and failed hide the dialog; cancelled leaves it as it is.
		dialog.hide();
		viewer.imageView.setImageBitmap(bitmap);
	}

	@Override
	public void b(String s, View view) {
	}
}
