package com.dranovia.cougarhookups;

import android.app.FragmentTransaction;
import android.view.View;

/**
 * Replaces the match screen with the matches list in the same container.
 */
class SendMessageClickListener implements View.OnClickListener {
    final MatchFragment fragment;

    SendMessageClickListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MatchesFragment sf = new MatchesFragment();
        FragmentTransaction fm = fragment.getFragmentManager().beginTransaction();
        fm.replace(R.id.content_frame, sf);
        // Not added to the back stack, so Back does not return to the match screen.
        fm.commit();
    }
}
