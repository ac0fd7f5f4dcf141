/*
 * Reports the result of a signup started by CreateAccountClickListener.
 */
package com.dranovia.cougarhookups.ParseLogUI;

import com.dranovia.cougarhookups.R;
import com.parse.ParseException;
import com.parse.SignUpCallback;

/**
 * Opens the app for the new user, or tells why the signup failed.
 */
class SignupResultCallback implements SignUpCallback {
    final SignupFragment fragment;

    SignupResultCallback(SignupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(ParseException e) {
        if (!fragment.requestAnswered()) {
            return;
        }
        if (e == null) {
            // true tells the host this is a new account, unlike LoginFragment.loginSuccess, which
            // passes false.
            fragment.successListener.onLoginSuccess(true);
        } else if (e.getCode() == ParseException.USERNAME_TAKEN) {
            fragment.showToast(R.string.com_parse_ui_username_taken_toast);
        } else {
            fragment.showToast(R.string.com_parse_ui_signup_failed_unknown_toast);
        }
    }
}
