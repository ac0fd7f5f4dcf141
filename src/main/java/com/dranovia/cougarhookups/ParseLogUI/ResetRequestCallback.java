/*
 * Reports the result of the password reset request started by ResetRequestClickListener.
 */
package com.dranovia.cougarhookups.ParseLogUI;

import com.dranovia.cougarhookups.R;
import com.parse.ParseException;
import com.parse.RequestPasswordResetCallback;

/**
 * Tells whether the reset mail went out; on success goes back to the login form.
 */
class ResetRequestCallback implements RequestPasswordResetCallback {
    final LoginHelpFragment fragment;

    ResetRequestCallback(LoginHelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(ParseException e) {
        // Ends the loading state. A detached fragment gets no toast and no navigation.
        if (!fragment.requestAnswered()) {
            return;
        }
        if (e == null) {
            fragment.showToast(R.string.com_parse_ui_login_help_email_sent);
            // Only a sent mail leads back to the login form; on failure the user stays on this
            // screen and can try again.
            fragment.helpListener.returnToLogin();
        } else {
            fragment.showToast(R.string.com_parse_ui_login_help_submit_failed_unknown);
        }
    }
}
