/*
 * Updates the edit-profile age label as the seek bar moves, adding 18 to the progress, so progress
 * 0 shows "Age : 18" and progress 22 shows "Age : 40".
 */
package com.dranovia.cougarhookups;

import android.widget.SeekBar;

class AgeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final SettingEditProfile profile;

	AgeSeekBarListener(SettingEditProfile settingEditProfile) {
		this.profile = settingEditProfile;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Runs for user drags and for changes made in code alike, since fromUser is not checked.
		profile.ageLabel.setText("Age : " + (progress + 18)); // 18 is minimum
																// age
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
