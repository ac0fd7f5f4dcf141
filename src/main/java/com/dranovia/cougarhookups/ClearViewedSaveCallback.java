/*
 * Ends the clear-viewed save by always dismissing the loading dialog, then showing the error
 * message as a short toast if the save failed.
 */
package com.dranovia.cougarhookups;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.parse.ParseException;

class ClearViewedSaveCallback
		implements com.parse.SaveCallback
{

	/**
	 * Held to reach the settings activity, which is the toast's context.
	 */
	final com.dranovia.cougarhookups.ClearViewedClickListener clickListener;

	final ProgressDialog dialog;
	ClearViewedSaveCallback(ClearViewedClickListener clearviewedclicklistener, ProgressDialog progressdialog)
	{
		this.clickListener = clearviewedclicklistener;
		this.dialog = progressdialog;
	}

	@Override
	public void done(ParseException parseexception) {
		dialog.dismiss();
		if (parseexception != null)
			Toast.makeText(clickListener.settings, parseexception.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
