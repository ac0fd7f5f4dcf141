/*
 * Same flow as the settings activity's clear-viewed handler, hosted in the account fragment. It
 * removes the current user's viewedUsers field, saves in the background, and shows a loading
 * dialog that RefreshUserSaveCallback dismisses. Returning false leaves the click to default
 * handling.
 */
package com.dranovia.cougarhookups;

import android.app.ProgressDialog;
import android.preference.Preference;

import com.parse.ParseUser;

class RefreshUserClickListener
		implements android.preference.Preference.OnPreferenceClickListener
{

	final com.dranovia.cougarhookups.AccountFragment fragment;
	RefreshUserClickListener(com.dranovia.cougarhookups.AccountFragment accountfragment)
	{
		fragment = accountfragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		final ProgressDialog dialog = ProgressDialog.show(fragment.getActivity(), "", "Loading", true);
		dialog.show();
		ParseUser currentuser = ParseUser.getCurrentUser();
		currentuser.remove("viewedUsers");
		currentuser.saveInBackground(new RefreshUserSaveCallback(this, dialog));
		return false;
	}

}
