/*
 * Click handler that sends a plain-text share intent carrying the app's share string. The fragment
 * supplies the resources and starts the activity.
 */
package com.dranovia.cougarhookups;

import android.content.Intent;
import android.view.View;

/**
 * Opens the platform share sheet with the app's text.
 */
class ShareAppClickListener implements View.OnClickListener {
    final ProfileFragment profile;

    ShareAppClickListener(ProfileFragment profileFragment) {
        this.profile = profileFragment;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, profile.getString(R.string.share_text));
        // Wrapping the intent in createChooser shows the chooser every time, titled with the
        // share_app string.
        profile.startActivity(Intent.createChooser(share, profile.getString(R.string.share_app)));
    }
}
