/*
 * Posted by SwipeFragment.prepareCard 300 ms after a restored card is hidden; it shows the card
 * and animates it back in from the side it left.
 */
package com.dranovia.cougarhookups;

import android.view.View;

import com.swipe.TinderView;

class SwipeAnimationRunnable implements Runnable {

    final SwipeFragment fragment;
    final TinderView view;
    final int position;

    SwipeAnimationRunnable(final SwipeFragment fragment, final TinderView view, final int position) {
        this.fragment = fragment;
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
        // swipeResults holds true for a like; 5 and 3 are Gravity.RIGHT and Gravity.LEFT, the
        // sides swipeCard throws liked and disliked cards to.
        if (fragment.swipeResults.get("" + position)) {
            view.swipeBack(
                    5,
                    80,
                    400);
        } else {
            view.swipeBack(
                    3,
                    80,
                    400);
        }
    }
}
