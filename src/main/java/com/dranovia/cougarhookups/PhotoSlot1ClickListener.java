/*
 * A tap on photo slot 1 opens the edit screen's photo picker and records 1 in the screen's shared
 * selectedSlot field.
 */
package com.dranovia.cougarhookups;

import android.view.View;

class PhotoSlot1ClickListener implements View.OnClickListener {
	final SettingEditProfile profile;

	PhotoSlot1ClickListener(SettingEditProfile settingEditProfile) {
		this.profile = settingEditProfile;
	}

	@Override
	public void onClick(View v) {
		profile.openPhotoPicker();
		profile.selectedSlot = 1;
	}
}
