/*
 * Handles the "keep" button on the match screen by replacing whatever fills the content_frame
 * container with a new SwipeFragment, using the hosting MatchFragment's fragment manager.
 */
package com.dranovia.cougarhookups;

import android.app.FragmentTransaction;
import android.view.View;

class KeepMatchClickListener implements View.OnClickListener {
    final MatchFragment fragment;

    KeepMatchClickListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SwipeFragment swipeFragment = new SwipeFragment();
        // The transaction comes from the fragment's own manager, so the click only works while the
        // MatchFragment is still attached.
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, swipeFragment);
        transaction.commit();
    }
}
