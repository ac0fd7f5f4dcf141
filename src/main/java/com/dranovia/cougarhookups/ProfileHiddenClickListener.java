/*
 * Tap handler on the empty-state text that unhides the profile. It acts only when the text
 * contains "Hidden", as the hidden-profile message set in onCreateView does, then saves
 * profileHidden as false and reloads users.
 */
package com.dranovia.cougarhookups;

import android.view.View;

class ProfileHiddenClickListener implements android.view.View.OnClickListener {

    final SwipeFragment fragment;

    ProfileHiddenClickListener(final SwipeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        if (fragment.emptyText.getText().toString().contains("Hidden")) {
            fragment.currentUser.put("profileHidden", false);
            fragment.currentUser.saveInBackground();
            fragment.emptyText.setText("");
            fragment.emptyText.setVisibility(View.INVISIBLE);
            fragment.queryUsers();
        }
    }
}
