package com.dranovia.cougarhookups;

import com.parse.ParseException;
import com.parse.SaveCallback;

import java.io.File;

class DeleteThenDismissCallback implements SaveCallback {
	final SettingEditProfile profile;
	final File file;

	DeleteThenDismissCallback(SettingEditProfile settingEditProfile, File displayPhotoFile) {
		this.profile = settingEditProfile;
		this.file = displayPhotoFile;
	}

	@Override
	public void done(ParseException e) {

		// A failed upload keeps the file for the profile save to upload again.
		if (e == null && file.exists()) {
			file.delete();
		}
		profile.progressDialog.dismiss();

	}
}
