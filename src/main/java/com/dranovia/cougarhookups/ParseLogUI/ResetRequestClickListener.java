/*
 * Sends a password reset request for the typed email.
 */
package com.dranovia.cougarhookups.ParseLogUI;

import android.view.View;

import com.dranovia.cougarhookups.R;
import com.parse.ParseUser;

/**
 * Sends the password reset request for the email typed.
 */
class ResetRequestClickListener implements View.OnClickListener {
    final LoginHelpFragment fragment;

    ResetRequestClickListener(LoginHelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so an email made only of spaces counts as empty and no request is sent.
        String email = fragment.emailField.getText().toString().trim();
        if (email.length() == 0) {
            fragment.showToast(R.string.com_parse_ui_no_email_toast);
        } else {
            // The loading state started here is ended by ResetRequestCallback.
            fragment.loadingStart(true);
            ParseUser.requestPasswordResetInBackground(email, new ResetRequestCallback(fragment));
        }
    }
}
