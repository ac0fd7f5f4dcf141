package com.dranovia.cougarhookups;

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

        // Dismisses before deleting; the error is ignored, so both steps run on success and on
        // failure.
        profile.progressDialog.dismiss();

		if (file.exists()) {
			file.delete();
		}
	}
}
