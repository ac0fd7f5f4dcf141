package com.dranovia.cougarhookups;

import android.app.ProgressDialog;

import com.parse.ParseException;

class HideProfileFragmentSaveCallback
		implements com.parse.SaveCallback
{

	final com.dranovia.cougarhookups.HideProfileFragmentChangeListener changeListener;
	final ProgressDialog dialog;
	HideProfileFragmentSaveCallback(com.dranovia.cougarhookups.HideProfileFragmentChangeListener hideprofilefragmentchangelistener, ProgressDialog progressdialog)
	{
		this.changeListener = hideprofilefragmentchangelistener;
		this.dialog = progressdialog;
	}

	@Override
	public void done(ParseException e) {
		// Only closes the dialog; any save error is not acted on.
		dialog.dismiss();
	}
}
