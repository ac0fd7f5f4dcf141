/*
 * Shows the account settings screen from a preferences resource and wires three of its entries to
 * listeners: refreshing the user, hiding the profile, and logging out after a confirmation dialog.
 * The helper object is created lazily by getHelper and is called at creation, stop and destroy.
 * Any exception while creating it or calling it during creation is swallowed, so the screen still
 * loads. The shared-preferences listener is registered on resume and unregistered on pause, which
 * keeps the two calls balanced.
 */
package com.dranovia.cougarhookups;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AccountFragment extends PreferenceFragment {

    private SharedPreferences.OnSharedPreferenceChangeListener prefListener;
    private android.support.v7.a.t helper;

    public AccountFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The helper calls run before super.onCreate, and a failure here is ignored so the
        // preference screen still builds.
        try {
            getHelper().g();
            getHelper().a(savedInstanceState);
        } catch (Exception ex) {
        }

        super.onCreate(savedInstanceState);

        // The preferences must be inflated before setupPreferenceListeners, which looks them up by
        // key.
        addPreferencesFromResource(R.xml.settings);
        setupPreferenceListeners();

    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Each key must exist in R.xml.settings, because findPreference returns null for an unknown
     * key and the listener call on the next line would then throw.
     */
    private void setupPreferenceListeners() {
        Preference refreshUserPref = getPreferenceManager().findPreference
                ("setting_referesh_user");
        refreshUserPref.setOnPreferenceClickListener(
                new RefreshUserClickListener(this));

        Preference hideProfilePref = getPreferenceManager().findPreference
                ("setting_hide_my_profile");

        hideProfilePref.setOnPreferenceChangeListener(
                new HideProfileFragmentChangeListener(this));

        Preference logoutPref = getPreferenceManager().findPreference(
                "setting_logout");
                logoutPref.setOnPreferenceClickListener(new LogoutClickListener(this));
    }

    /**
     * Only YES goes on to log out, through LogoutConfirmListener; CANCEL has no listener and just
     * closes the dialog.
     */
    final void showLogoutDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Logout")
                .setMessage("Are you sure?")
                .setPositiveButton("YES", new LogoutConfirmListener(this))
                .setNegativeButton("CANCEL", null)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(prefListener);
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause, mirroring onResume, which registers after
        // super.onResume.
        getPreferenceManager().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(prefListener);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // getHelper returns null when creation threw, hence the null checks here and in onDestroy.
        if (getHelper() != null) {
            getHelper().c();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getHelper() != null) {
            getHelper().f();
        }
    }

    /**
     * Creates the helper on first use from the hosting activity and caches it. If creation throws,
     * the field stays null and the next call tries again.
     */
    private android.support.v7.a.t getHelper() {
        if (helper == null) {
            try {
                helper = android.support.v7.a.t.a(getActivity(), null);
            } catch (Exception ex) {
            }
        }

        return helper;
    }
}
