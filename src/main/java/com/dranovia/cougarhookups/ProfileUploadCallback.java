package com.dranovia.cougarhookups;

import com.parse.ParseException;

import java.io.File;

class ProfileUploadCallback
		implements com.parse.SaveCallback
{
	ProfileUploadCallback(SettingEditProfile settingEditProfile, File compressedphoto)
	{
		this.profile = settingEditProfile;
		this.file = compressedphoto;
	}

	final SettingEditProfile profile;
	final File file;

	@Override
	public void done(ParseException e) {
		// The error is ignored, so the compressed file is removed and the dialog closed either
		// way.
		if (file.exists())
		{
			file.delete();
		}
		profile.progressDialog.dismiss();
	}
}
