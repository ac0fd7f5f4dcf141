/*
 * Validates the login form and starts a background Parse login. The username is lowercased, but
 * the password is used as typed. An empty field shows a toast instead of logging in.
 */
package com.dranovia.cougarhookups.ParseLogUI;

import android.view.View;

import com.parse.ParseUser;
import com.dranovia.cougarhookups.R;

class LoginClickListener implements View.OnClickListener {
    final LoginFragment activity;
    LoginClickListener(LoginFragment activity){this.activity = activity;}
    @Override
    public void onClick(View v) {
        String username = activity.usernameField.getText().toString().toLowerCase();
        String password = activity.passwordField.getText().toString();
        if(username.length() == 0){
            // With email used as the username, the missing-field toast asks for an email instead
            // of a username.
            if(activity.config.isEmailAsUsername()) {
                activity.showToast(R.string.com_parse_ui_no_email_toast);
            } else {
                activity.showToast(R.string.com_parse_ui_no_username_toast);
            }

        } else if(password.length() == 0) {
            activity.showToast(R.string.com_parse_ui_no_password_toast);
        } else {
            // The loading indicator starts just before the request; LoginResultCallback receives
            // the outcome.
            activity.loadingStart(true);
            ParseUser.logInInBackground(username, password, new LoginResultCallback(this));
        }
    }
}
