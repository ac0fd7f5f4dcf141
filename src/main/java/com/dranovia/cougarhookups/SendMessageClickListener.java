/*
 * Handles the send-message button on the match screen by replacing the content_frame container
 * with a new MatchesFragment, using the hosting MatchFragment's fragment manager.
 */
package com.dranovia.cougarhookups;

import android.app.FragmentTransaction;
import android.view.View;

class SendMessageClickListener implements View.OnClickListener {
    final MatchFragment fragment;

    SendMessageClickListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MatchesFragment matchesFragment = new MatchesFragment();
        // Uses the MatchFragment's manager, so the click must happen while that fragment is
        // attached.
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, matchesFragment);
        transaction.commit();
    }
}
