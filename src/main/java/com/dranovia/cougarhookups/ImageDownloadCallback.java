/*
 * Ties a ProgressDialog to one image load in the viewer. The dialog is shown when loading starts
 * and hidden when the load fails or completes. On completion the bitmap goes into the viewer's
 * image view.
 */
package com.dranovia.cougarhookups;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageDownloadCallback
		implements ImageLoadingListener
{

	final ViewImage viewer;
	final ProgressDialog dialog;

	ImageDownloadCallback(ViewImage viewimage, ProgressDialog progressdialog)
	{
		viewer = viewimage;
		dialog = progressdialog;
	}

	@Override
	public void onLoadingStarted(String s, View view) {
		dialog.show();
	}

	@Override
	public void onLoadingFailed(String s, View view, FailReason reason) {
		// hide keeps the dialog object, so onLoadingStarted can show it again for a later load.
		dialog.hide();
	}

	@Override
	public void onLoadingComplete(String s, View view, Bitmap bitmap) {
		// Done and failed hide the dialog; cancelled leaves it as it is.
		dialog.hide();
		viewer.imageView.setImageBitmap(bitmap);
	}

	@Override
	public void onLoadingCancelled(String s, View view) {
	}
}
