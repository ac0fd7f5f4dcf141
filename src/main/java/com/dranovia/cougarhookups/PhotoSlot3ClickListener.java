/*
 * A tap on photo slot 3 opens the edit screen's photo picker and records 3 in the screen's shared
 * selectedSlot field.
 */
package com.dranovia.cougarhookups;

import android.view.View;

class PhotoSlot3ClickListener implements View.OnClickListener {
	final SettingEditProfile profile;

	PhotoSlot3ClickListener(SettingEditProfile settingEditProfile) {
		this.profile = settingEditProfile;
	}

	@Override
	public void onClick(View v) {
		profile.openPhotoPicker();
		profile.selectedSlot = 3;
	}
}
