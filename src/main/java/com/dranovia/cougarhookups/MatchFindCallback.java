/*
 * Handles the Matches rows that SwipeFragment.recordSwipe finds for the current user and the
 * swiped user. With no row, it creates one that records the current user's choice. With a row, it
 * writes liked or likedback depending on which side the current user is on, and opens
 * MatchFragment when both sides liked. Each of the three update branches also adds the swiped user
 * to viewedUsers and saves currentUser, which also persists the freeSwipes decrement that
 * recordSwipe made.
 */
package com.dranovia.cougarhookups;

import android.app.FragmentTransaction;
import android.util.Log;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.List;

class MatchFindCallback implements FindCallback<ParseObject> {

    final SwipeFragment fragment;
    final Boolean liked;
    final ParseUser user;

    MatchFindCallback(final SwipeFragment fragment, final Boolean liked, final ParseUser user) {
        this.fragment = fragment;
        this.liked = liked;
        this.user = user;
    }

    @Override
    public void done(final List<ParseObject> matchList, com.parse.ParseException e) {
        if (e == null) {
            Log.d(fragment.logTag, "Retrieved " + matchList.size() + " Message");
            if (matchList.size() > 0) {
                // When several rows exist, only the last one returned is used.
                ParseObject match = matchList.get(matchList.size() - 1);
                if (match.getParseUser("byUser").getObjectId().equals(fragment.currentUser.getObjectId())) {
                    match.put("liked", liked);
                    match.saveInBackground(null);
                    // addUnique keeps the id from being stored twice, and queryUsers filters these
                    // ids out of later searches.
                    fragment.currentUser.addUnique("viewedUsers", user.getObjectId());
                    fragment.currentUser.saveInBackground(null);

                } else if (match.getParseUser("toUser").getObjectId().equals(fragment.currentUser.getObjectId())) {
                    // Here liked in the row is the other user's earlier choice; a mutual like
                    // replaces content_frame with a MatchFragment for the swiped user before
                    // likedback is saved.
                    if (match.get("liked").equals(true)
                            && liked) {
                        final MatchFragment matches = MatchFragment.newInstance(user.getObjectId());
                        final FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
                        transaction.replace(R.id.content_frame, matches);
                        transaction.commit();
                    }
                    match.put("likedback", liked);
                    match.saveInBackground(null);
                    fragment.currentUser.addUnique("viewedUsers", user.getObjectId());
                    fragment.currentUser.saveInBackground(null);
                }

            } else {
                final ParseObject swipe = new ParseObject("Matches");
                swipe.put("byUser", fragment.currentUser);
                swipe.put("toUser", user);
                swipe.put("liked", liked);
                swipe.saveInBackground(null);
                fragment.currentUser.addUnique("viewedUsers", user.getObjectId());
                fragment.currentUser.saveInBackground(null);

            }
        } else {
            Log.d(fragment.logTag, "Error: " + e.getMessage());
        }
    }
}
