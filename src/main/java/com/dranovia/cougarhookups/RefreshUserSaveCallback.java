/*
 * Closes the loading dialog once the refresh save ends. Unlike ClearViewedSaveCallback it shows
 * nothing on failure, so an error passes without notice.
 */
package com.dranovia.cougarhookups;

import android.app.ProgressDialog;

import com.parse.ParseException;

class RefreshUserSaveCallback
		implements com.parse.SaveCallback
{

	final com.dranovia.cougarhookups.RefreshUserClickListener clickListener;
	final ProgressDialog dialog;
	RefreshUserSaveCallback(com.dranovia.cougarhookups.RefreshUserClickListener refreshuserclicklistener, ProgressDialog progressdialog)
	{
		this.clickListener = refreshuserclicklistener;
		this.dialog = progressdialog;
	}

	@Override
	public void done(ParseException e) {
		dialog.dismiss();
	}
}
