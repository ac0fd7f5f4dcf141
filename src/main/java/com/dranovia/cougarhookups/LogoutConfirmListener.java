/*
 * Runs when YES is chosen in the logout dialog. It shows a loading dialog and starts the
 * background logout, handing the dialog to LogoutCallback, which dismisses it and navigates on
 * success.
 */
package com.dranovia.cougarhookups;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.parse.ParseUser;

class LogoutConfirmListener
		implements android.content.DialogInterface.OnClickListener
{

	final com.dranovia.cougarhookups.AccountFragment fragment;
	LogoutConfirmListener(com.dranovia.cougarhookups.AccountFragment accountfragment)
	{
		this.fragment = accountfragment;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i)
	{
		final ProgressDialog dialog = ProgressDialog.show(fragment.getActivity(), "", "Loading", true);
		dialog.show();
		ParseUser.logOutInBackground(new LogoutCallback(this, dialog));
	}
}
