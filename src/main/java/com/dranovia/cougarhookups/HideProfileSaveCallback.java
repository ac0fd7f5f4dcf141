package com.dranovia.cougarhookups;

import android.app.ProgressDialog;

import com.parse.ParseException;

class HideProfileSaveCallback
		implements com.parse.SaveCallback
{

	final HideProfileChangeListener changeListener;
	final ProgressDialog dialog;

	HideProfileSaveCallback(com.dranovia.cougarhookups.HideProfileChangeListener hideprofilechangelistener, ProgressDialog progressdialog)
	{
		this.changeListener = hideprofilechangelistener;
		this.dialog = progressdialog;
	}

	@Override
	public void done(ParseException e) {
		// Errors are ignored; the dialog closes and the preference keeps the value it already
		// accepted.
		dialog.dismiss();
	}
}
