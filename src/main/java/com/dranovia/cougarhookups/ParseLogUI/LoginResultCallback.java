/*
 * Reports the result of a login request started by LoginClickListener.
 */
package com.dranovia.cougarhookups.ParseLogUI;

import com.dranovia.cougarhookups.R;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

/**
 * Ends the loading state, then opens the app or tells why the login failed.
 */
class LoginResultCallback implements LogInCallback {
    final LoginClickListener clickListener;

    LoginResultCallback(LoginClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void done(ParseUser user, ParseException e) {
        LoginFragment fragment = clickListener.activity;
        // If the fragment has detached in the meantime, nothing on screen is touched.
        if (!fragment.requestAnswered()) {
            return;
        }
        if (user != null) {
            fragment.loginSuccess();
        } else if (e != null && e.getCode() == ParseException.OBJECT_NOT_FOUND) {
            fragment.showToast(R.string.com_parse_ui_parse_login_invalid_credentials_toast);
        } else {
            fragment.showToast(R.string.com_parse_ui_login_failed_unknown_toast);
        }
    }
}
