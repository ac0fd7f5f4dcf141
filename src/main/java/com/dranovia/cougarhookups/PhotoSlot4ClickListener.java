/*
 * A tap on photo slot 4 opens the edit screen's photo picker and records 4 in the screen's shared
 * selectedSlot field.
 */
package com.dranovia.cougarhookups;

import android.view.View;

class PhotoSlot4ClickListener implements View.OnClickListener {
	final SettingEditProfile profile;

	PhotoSlot4ClickListener(SettingEditProfile settingEditProfile) {
		this.profile = settingEditProfile;
	}

	@Override
	public void onClick(View v) {
		profile.openPhotoPicker();
		profile.selectedSlot = 4;
	}
}
