/*
 * Settings-activity click handler that removes the current user's viewedUsers field and saves in
 * the background. It shows a loading dialog, which ClearViewedSaveCallback dismisses.
 */
package com.dranovia.cougarhookups;

import android.app.ProgressDialog;
import android.preference.Preference;

import com.parse.ParseUser;

class ClearViewedClickListener
		implements android.preference.Preference.OnPreferenceClickListener
{

	ClearViewedClickListener(com.dranovia.cougarhookups.SettingPreferenceAct settingpreferenceact)
	{
		settings = settingpreferenceact;
	}
    final SettingPreferenceAct settings;

	@Override
	public boolean onPreferenceClick(Preference preference) {
		final ProgressDialog dialog = ProgressDialog.show(settings, "", "Loading", true);
		dialog.show();
		ParseUser currentuser = ParseUser.getCurrentUser();
		currentuser.remove("viewedUsers");
		currentuser.saveInBackground(new ClearViewedSaveCallback(this, dialog));
		// Returning false reports the click as not consumed, so default preference click handling
		// still runs.
		return false;
	}
}
