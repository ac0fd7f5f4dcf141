/*
 * Finishes a profile save on the edit screen: any error message is shown as a toast, then the
 * progress dialog is dismissed and the screen is closed, even when the save failed.
 */
package com.dranovia.cougarhookups;

import android.widget.Toast;

import com.parse.ParseException;
import com.parse.SaveCallback;

class SaveProfileCallback implements SaveCallback {
	final SettingEditProfile profile;

	SaveProfileCallback(SettingEditProfile settingEditProfile) {
		this.profile = settingEditProfile;
	}

	@Override
	public void done(ParseException e) {
		if (e != null)
			Toast.makeText(profile,e.getMessage().toString(), Toast.LENGTH_SHORT)
					.show();

		profile.progressDialog.dismiss();
		profile.finish();
	}
}
