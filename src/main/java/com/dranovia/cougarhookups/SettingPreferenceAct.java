/*
 * Preference screen built from an XML resource. It attaches a change listener to the hide-profile
 * preference and a click listener to the clear-viewed one. Both keys must exist in that resource,
 * since findPreference's results are used directly.
 */
package com.dranovia.cougarhookups;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Account settings opened from My Profile: hide my profile, clear viewed users.
 */
public class SettingPreferenceAct extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.account_settings);
        findPreference("setting_hide_my_profile").setOnPreferenceChangeListener(new HideProfileChangeListener(this));
        findPreference("setting_clear_viewed").setOnPreferenceClickListener(new ClearViewedClickListener(this));
    }
}
