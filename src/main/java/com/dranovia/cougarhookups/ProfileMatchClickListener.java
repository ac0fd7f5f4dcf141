/*
 * Opens the match settings screen with startActivity, so unlike the account entry no result comes
 * back and no refresh follows.
 */
package com.dranovia.cougarhookups;

import android.content.Intent;
import android.view.View;

class ProfileMatchClickListener implements View.OnClickListener {
	final ProfileFragment profile;

	ProfileMatchClickListener(ProfileFragment profileFragment) {
		this.profile = profileFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(profile.getActivity()
				.getApplicationContext(), SettingMatch.class);
		profile.startActivity(intent);
	}
}
