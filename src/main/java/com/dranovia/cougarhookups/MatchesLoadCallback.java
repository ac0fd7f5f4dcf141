/*
 * Finishes the matches query for MatchesFragment. It hides the progress dialog, stores the
 * returned match rows as rooms and rebuilds matchedUsers from the other participant of each match.
 * Then it hands both lists to a ChatListAdapter, or shows the empty view when nothing came back.
 */
package com.dranovia.cougarhookups;

import android.util.Log;
import android.view.View;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.dranovia.cougarhookups.Supported.ChatListAdapter;

import java.util.List;

class MatchesLoadCallback implements FindCallback<ParseObject> {
    final MatchesFragment owner;
    MatchesLoadCallback(MatchesFragment owner){this.owner=owner;}
    @Override
    public void done(List<ParseObject> objs, ParseException e) {
        // Hidden before the error check, so the dialog closes on both success and failure.
        owner.progressDialog.hide();
        if (e == null) {
            Log.d(owner.logTag, "Objec--" + objs.size());
            owner.rooms = objs;
            // Cleared before refilling, so repeated loads do not accumulate users.
            owner.matchedUsers.clear();
            if(owner.rooms.size()>0) {
                owner.emptyView.setVisibility(View.INVISIBLE);
                for (ParseObject match : objs) {
                    ParseUser byuser=match.getParseUser("byUser");
                    ParseUser toUser=match.getParseUser("toUser");
                    // A failed fetch is only logged; the ids are still compared below, because
                    // getObjectId does not need fetched data.
                    try{
                        byuser.fetchIfNeeded();
                        toUser.fetchIfNeeded();
                    }catch (ParseException es){
                        es.printStackTrace();
                        Log.d(owner.logTag, "err-- " + es);
                    }

                    // Keep only the other side of each match
                    if (!byuser.getObjectId()
                            .equals(owner.currentUser.getObjectId())) {
                        // Example: for a match by A to B, with current user B, only A is added. If
                        // neither side is the current user, both are added.
                        owner.matchedUsers.add(byuser);
                    }
                    if (!toUser.getObjectId()
                            .equals(owner.currentUser.getObjectId())) {
                        owner.matchedUsers.add(toUser);
                    }
                }

                try {
                    ChatListAdapter adapter = new ChatListAdapter(owner.getActivity().getApplicationContext(), owner.rooms, owner.matchedUsers);
                    owner.listView.setAdapter(adapter);
                } catch (Exception es) {
                }
            }
            else{
                owner.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // On error, the list and the empty view keep their previous state.
            Log.d(owner.logTag, "err--" + e);
        }
    }
}
