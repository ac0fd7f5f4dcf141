/*
 * Handles a change to the hide-my-profile preference on the account fragment. It shows a loading
 * dialog, writes the new value into the current user's profileHidden field and saves in the
 * background. HideProfileFragmentSaveCallback receives the result, dismisses the dialog and undoes
 * the change on failure.
 */
package com.dranovia.cougarhookups;

import android.app.ProgressDialog;
import android.preference.Preference;

import com.parse.ParseUser;

class HideProfileFragmentChangeListener
		implements android.preference.Preference.OnPreferenceChangeListener
{

	HideProfileFragmentChangeListener(com.dranovia.cougarhookups.AccountFragment accountfragment){
		fragment = accountfragment;
	}
	final com.dranovia.cougarhookups.AccountFragment fragment;
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		final ProgressDialog dialog = ProgressDialog.show(fragment.getActivity(), "", "Loading", true);
		dialog.show();
		ParseUser currentuser = ParseUser.getCurrentUser();
		currentuser.put("profileHidden", newValue);
		currentuser.saveInBackground(new HideProfileFragmentSaveCallback(this, dialog));
		// Accepts the change immediately; the server save runs in the background and a failure
		// reverts the preference.
		return true;
	}
}
