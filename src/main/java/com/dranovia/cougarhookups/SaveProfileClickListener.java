/*
 * Click handler that makes the edit-profile screen write its form to the current user through
 * saveProfile.
 */
package com.dranovia.cougarhookups;

import android.view.View;

class SaveProfileClickListener implements View.OnClickListener {
    final SettingEditProfile profile;

    SaveProfileClickListener(SettingEditProfile settingEditProfile) {
        this.profile = settingEditProfile;
    }

    @Override
    public void onClick(View v) {
        profile.saveProfile();
    }
}
