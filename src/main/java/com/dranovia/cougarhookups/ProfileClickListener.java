/*
 * Opens the user's own profile when the drawer header is tapped: the toolbar title becomes "My
 * Profile", a new ProfileFragment replaces content_frame, and the drawer closes. Home is reached
 * through the ProfileViewsCallback that attached this listener.
 */
package com.dranovia.cougarhookups;

import android.app.FragmentTransaction;
import android.view.View;

class ProfileClickListener implements View.OnClickListener {

    final ProfileViewsCallback parent;
    ProfileClickListener(ProfileViewsCallback callback) {
        parent = callback;
    }

    public void onClick(View view) {


        ProfileFragment profileFragment = new ProfileFragment();
        parent.home.toolbar.setTitle("My Profile");

        FragmentTransaction fragmentTransaction = parent.home.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, profileFragment);

        fragmentTransaction.commit();
        parent.home.drawerLayout.closeDrawers();
    }
}
