/*
 * Receives the users found by SwipeFragment.queryUsers and rebuilds the card stack from them. It
 * stores them in reverse order in fragment.users, resets position to -1, sets the empty-state UI
 * by result count, and adds up to two cards.
 */
package com.dranovia.cougarhookups;

import android.util.Log;
import android.view.View;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.List;

class UsersFindCallback implements FindCallback<ParseUser> {

    final SwipeFragment fragment;

    UsersFindCallback(final SwipeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(final List<ParseUser> userList, com.parse.ParseException e) {
        Log.i("search", "done " + ((e == null) ? "Null" : "Mot null") + " , " + fragment.users.size());
        fragment.cardContainer.setVisibility(View.VISIBLE);
        fragment.ripple.clearAnimation();
        // The list and position are reset before the error check, so a failed query leaves no
        // users and only a log line.
        fragment.users.clear();
        fragment.position = -1;
        if (e == null) {
            Log.d(fragment.logTag, "Found -" + userList.size());
            fragment.cardContainer.removeAllViews();
            if (userList.size() > 0) {
                fragment.profileImage.setVisibility(View.INVISIBLE);
                fragment.emptyText.setVisibility(View.GONE);
                fragment.ripple.stopRippleAnimation();
            } else {
                fragment.profileImage.setVisibility(View.INVISIBLE);
                fragment.ripple.stopRippleAnimation();
                fragment.emptyText.setVisibility(View.VISIBLE);
                fragment.emptyText.setText("No NearBy Users Found");
            }

            // Reversed, so a query result of A, B, C becomes users C, B, A.
            for (int index = userList.size() - 1; index >= 0; index--) {
                fragment.users.add(userList.get(index));
            }
            fragment.userCount = userList.size();
            fragment.totalUsers = fragment.userCount;
            // addCard(1) before addCard(0) puts card 0 on top, since later FrameLayout children
            // draw above earlier ones; with C, B, A, C shows over B. With one user, only card 0 is
            // added.
            if (fragment.userCount >= 2) {
                fragment.addCard(1);
                fragment.addCard(0);
            } else {
                if (fragment.userCount == 1) {
                    fragment.addCard(0);
                }
            }
        } else {
            Log.d(fragment.logTag, "Failded to find" + e);
        }
    }
}
