package com.dranovia.cougarhookups;

import android.widget.Toast;

import com.parse.ParseException;

import java.io.File;

class ProfileDismissCallback
		implements com.parse.SaveCallback
{
	ProfileDismissCallback(SettingEditProfile settingEditProfile, File file)
	{
		this.profile = settingEditProfile;
		this.file = file;
	}

	final SettingEditProfile profile;
	final File file;

    @Override
	public void done(ParseException e) {

        // Dismisses first; a failure is shown and keeps the file, which the next save uploads.
        profile.progressDialog.dismiss();

		if (e != null) {
			Toast.makeText(profile, e.getMessage(), Toast.LENGTH_SHORT).show();
		} else if (file.exists()) {
			file.delete();
		}
	}
}
