/*
 * Touch listener on each card that treats a release not preceded by a move as a tap and opens
 * FragmentInformation for the top card's user, at index position + 1.
 */
package com.dranovia.cougarhookups;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class SwipeTouchListener implements View.OnTouchListener {

    final SwipeFragment fragment;

    SwipeTouchListener(final SwipeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && fragment.lastTouchAction != MotionEvent.ACTION_MOVE) {
            Intent swipeD = new Intent(fragment.getActivity(),
                    FragmentInformation.class);
            swipeD.putExtra("income", fragment.users.get(fragment.position + 1).getObjectId());
            fragment.startActivity(swipeD);
        }
        // Stored after the check so that the next event can tell a tap from a drag; it lives on
        // the fragment, so all cards share it.
        fragment.lastTouchAction = motionEvent.getAction();
        // Returning false leaves the event unconsumed, so the card's own touch handling still
        // receives it.
        return false;
    }
}
