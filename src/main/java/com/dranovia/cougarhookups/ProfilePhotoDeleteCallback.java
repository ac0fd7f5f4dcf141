package com.dranovia.cougarhookups;

import com.parse.ParseException;

import java.io.File;

/**
 * Save callback that deletes the compressed photo file and then closes the edit profile dialog.
 */
class ProfilePhotoDeleteCallback
		implements com.parse.SaveCallback
{
	ProfilePhotoDeleteCallback(SettingEditProfile settingEditProfile, File compressedphoto)
	{
		this.profile = settingEditProfile;
		this.file = compressedphoto;
	}

	final SettingEditProfile profile;
	final File file;

	@Override
	public void done(ParseException e) {
		// A failed upload keeps the file for the profile save to upload again.
		if (e == null && file.exists())
		{
			file.delete();
		}
		profile.progressDialog.dismiss();
	}
}
