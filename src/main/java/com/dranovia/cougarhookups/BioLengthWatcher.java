/*
 * Updates the edit-profile bio counter on every text change so it shows the current length out of
 * 150.
 */
package com.dranovia.cougarhookups;

import android.text.Editable;
import android.text.TextWatcher;

class BioLengthWatcher implements TextWatcher {
	final SettingEditProfile profile;

	BioLengthWatcher(SettingEditProfile settingEditProfile) {
		this.profile = settingEditProfile;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// s is the whole new text, not just the edit, so a 12-character bio shows "12/150".
		profile.bioCounter.setText(s.length() + "/150");
	}
}
