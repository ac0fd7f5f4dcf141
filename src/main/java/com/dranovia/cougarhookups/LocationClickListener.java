/*
 * Location button handler: subscribers open the Map activity with request code 4, which
 * SwipeFragment.onActivityResult matches to apply the chosen point; others see the membership
 * alert.
 */
package com.dranovia.cougarhookups;

import android.content.Intent;
import android.view.View;

class LocationClickListener implements View.OnClickListener {

    final SwipeFragment fragment;

    LocationClickListener(final SwipeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        if (fragment.isSubscribed()) {

            final Intent intent = new Intent(fragment.getActivity(), Map.class);
            fragment.startActivityForResult(intent, 4);
        } else {
            fragment.showMembershipAlert();
        }
    }
}
