package com.dranovia.cougarhookups;

import android.widget.Toast;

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
		// A failure is shown and keeps the compressed file, which the next save uploads; the
		// dialog closes either way.
		if (e != null) {
			Toast.makeText(profile, e.getMessage(), Toast.LENGTH_SHORT).show();
		} else if (file.exists())
		{
			file.delete();
		}
		profile.progressDialog.dismiss();
	}
}
