/*
 * Rewind button handler: for subscribers, it restores the last swiped card once. The rewound flag,
 * set by rewind and cleared by the next swipe, blocks a second rewind with a toast.
 * Non-subscribers get the membership alert.
 */
package com.dranovia.cougarhookups;

import android.view.View;
import android.widget.Toast;

class RewindClickListener implements View.OnClickListener {

    final SwipeFragment fragment;

    RewindClickListener(final SwipeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        if (fragment.isSubscribed()) {
            if (!fragment.rewound) {
                fragment.rewind();
            } else {
                Toast.makeText(fragment.getActivity(), R.string.rewind_only_once, Toast.LENGTH_SHORT).show();
            }
        } else {
            fragment.showMembershipAlert();
        }
    }
}
