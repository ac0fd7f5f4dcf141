package com.dranovia.cougarhookups;

import android.app.ProgressDialog;

import com.parse.ParseException;

class ClearViewedSaveCallback
		implements com.parse.SaveCallback
{

	final com.dranovia.cougarhookups.ClearViewedClickListener clickListener;

	final ProgressDialog dialog;
	ClearViewedSaveCallback(ClearViewedClickListener clearviewedclicklistener, ProgressDialog progressdialog)
	{
		this.clickListener = clearviewedclicklistener;
		this.dialog = progressdialog;
	}

	@Override
	public void done(ParseException parseexception) {
		// Dismisses on success and failure alike, so the dialog cannot stay open after the save.
		dialog.dismiss();
	}
}
