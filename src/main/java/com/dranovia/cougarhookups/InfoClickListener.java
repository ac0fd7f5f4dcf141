/*
 * Info button handler that opens FragmentInformation for the user on the top card, passing that
 * user's objectId as the "income" extra.
 */
package com.dranovia.cougarhookups;

import android.content.Intent;
import android.view.View;

import com.parse.ParseUser;

class InfoClickListener implements View.OnClickListener {

    final SwipeFragment fragment;

    InfoClickListener(final SwipeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // position is the last swiped index, so position + 1 is the top card; this check stops a
        // read past the list once every card is gone.
        if (fragment.position + 1 < fragment.userCount) {
            ParseUser user = fragment.users.get(fragment.position + 1);
            if (user != null) {
                final Intent intent = new Intent(fragment.getActivity(), FragmentInformation.class);
                intent.putExtra("income", user.getObjectId());
                fragment.startActivity(intent);
            }

        }
    }
}
