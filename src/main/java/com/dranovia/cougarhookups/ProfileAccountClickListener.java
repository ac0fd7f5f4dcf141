/*
 * Opens the settings preference screen for result with request code 5, so
 * ProfileFragment.onActivityResult refreshes the profile when that screen closes.
 */
package com.dranovia.cougarhookups;

import android.content.Intent;
import android.view.View;

class ProfileAccountClickListener implements View.OnClickListener {
	final ProfileFragment profile;

	ProfileAccountClickListener(ProfileFragment profileFragment) {
		this.profile = profileFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(profile.getActivity()
				.getApplicationContext(), SettingPreferenceAct.class);
		profile.startActivityForResult(intent, 5);
	}
}
