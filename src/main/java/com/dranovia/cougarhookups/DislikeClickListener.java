/*
 * Dislike button handler: when at least one card is showing, it throws the top card, at index
 * position + 1, off to the left.
 */
package com.dranovia.cougarhookups;

import android.view.View;

class DislikeClickListener implements View.OnClickListener {

    final SwipeFragment fragment;

    DislikeClickListener(final SwipeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        if (fragment.cardContainer.getChildCount() > 0) {
            fragment.swipeCard(fragment.position + 1, false);
        }
    }
}
