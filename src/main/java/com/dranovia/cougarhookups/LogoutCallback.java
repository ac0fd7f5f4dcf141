/*
 * Ends the background logout. On success it finishes the hosting activity and starts the login
 * screen from the fragment; on failure the user stays on the current screen. In both cases the
 * loading dialog is dismissed last.
 */
package com.dranovia.cougarhookups;

import android.app.ProgressDialog;
import android.content.Intent;

import com.parse.ParseException;

class LogoutCallback
		implements com.parse.LogOutCallback
{

	LogoutCallback(com.dranovia.cougarhookups.LogoutConfirmListener logoutconfirmlistener, ProgressDialog progressdialog)

	{
		clickListener = logoutconfirmlistener;
		dialog = progressdialog;
	}

	final com.dranovia.cougarhookups.LogoutConfirmListener clickListener;
	final ProgressDialog dialog;


	@Override
	public void done(ParseException e) {
		if(e == null)
		{
			clickListener.fragment.getActivity().finish();
			clickListener.fragment.startActivity(new Intent(clickListener.fragment.getActivity(), com.dranovia.cougarhookups.ParseLogUI.ParseLoginActivity.class));
		}
		dialog.dismiss();
	}
}
