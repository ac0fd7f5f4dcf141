/*
 * Receives the match-user query result, stores its first user on the fragment, fetches it
 * synchronously, then shows the match. A failed query does nothing.
 */
package com.dranovia.cougarhookups;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.List;

class MatchUserCallback implements FindCallback<ParseUser> {
    final MatchFragment fragment;

    MatchUserCallback(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<ParseUser> parseObject, ParseException e) {
        if (e == null) {
            try {
                // An empty result list throws here; the catch prints it, and showMatch is not
                // called.
                fragment.matchUser = parseObject.get(0);
                fragment.matchUser.fetch();
                fragment.showMatch();
            } catch (Exception eb) {
                eb.printStackTrace();
            }
        }
    }
}
