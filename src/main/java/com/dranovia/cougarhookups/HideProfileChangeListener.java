package com.dranovia.cougarhookups;

import android.app.ProgressDialog;
import android.preference.Preference;

import com.parse.ParseUser;

class HideProfileChangeListener
		implements android.preference.Preference.OnPreferenceChangeListener
{

	final com.dranovia.cougarhookups.SettingPreferenceAct settings;
	HideProfileChangeListener(com.dranovia.cougarhookups.SettingPreferenceAct settingpreferenceact)
	{
		settings = settingpreferenceact;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {

		final ProgressDialog dialog = ProgressDialog.show(settings, "", "Loading", true);
		dialog.show();
		ParseUser currentuser = ParseUser.getCurrentUser();
		currentuser.put("profileHidden", newValue);
		currentuser.saveInBackground(new HideProfileSaveCallback(this, dialog));
		// Returning true lets the preference take the new value before the background save
		// finishes; a failed save turns it back.
		return true;
	}
}
