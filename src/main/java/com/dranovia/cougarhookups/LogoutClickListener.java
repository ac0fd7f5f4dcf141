/*
 * Answers the logout preference by opening the fragment's confirmation dialog. Returning false
 * leaves the click unconsumed, so default handling still runs.
 */
package com.dranovia.cougarhookups;

import android.preference.Preference;

class LogoutClickListener
		implements android.preference.Preference.OnPreferenceClickListener
{

	final com.dranovia.cougarhookups.AccountFragment fragment;
	LogoutClickListener(com.dranovia.cougarhookups.AccountFragment accountfragment)
	{
		fragment = accountfragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		fragment.showLogoutDialog();
		return false;
	}
}
