/*
 * Checks the signup form and, if every check passes, creates the account in the background. The
 * checks run in a fixed order, and only the first one that fails shows its toast. On success this
 * listener starts the loading state, and SignupResultCallback ends it and reports the outcome.
 */
package com.dranovia.cougarhookups.ParseLogUI;

import android.view.View;

import com.dranovia.cougarhookups.R;
import com.parse.ParseUser;

/**
 * Checks the signup form and signs the new user up with what the drawer and profile show.
 */
class CreateAccountClickListener implements View.OnClickListener {
    final SignupFragment fragment;

    CreateAccountClickListener(SignupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Lowercased so usernames are stored in one case: "Jo" and "jo" become the same name.
        String username = fragment.usernameField.getText().toString().toLowerCase();
        // The password is used exactly as typed, spaces included. The name is trimmed, and the
        // email is taken as is.
        String password = fragment.passwordField.getText().toString();
        String confirm = fragment.confirmPasswordField.getText().toString();
        String email = fragment.emailField.getText().toString();
        String name = fragment.nameField.getText().toString().trim();
        if (username.length() == 0) {
            fragment.showToast(R.string.com_parse_ui_no_username_toast);
        } else if (password.length() == 0) {
            fragment.showToast(R.string.com_parse_ui_no_password_toast);
        } else if (!password.equals(confirm)) {
            fragment.showToast(R.string.com_parse_ui_mismatch_confirm_password_toast);
        } else if (email.length() == 0) {
            fragment.showToast(R.string.com_parse_ui_no_email_toast);
        } else if (name.length() == 0) {
            fragment.showToast(R.string.com_parse_ui_no_name_toast);
        } else {
            ParseUser user = new ParseUser();
            user.setUsername(username);
            user.setPassword(password);
            user.setEmail(email);
            user.put("name", name);
            // The same trimmed name goes into both name and fullname.
            user.put("fullname", name);
            // 18 is the minimum age; edit profile, opened after signup, sets the real one.
            user.put("age", 18);
            // Started just before the request; SignupResultCallback ends it when the signup
            // answers.
            fragment.loadingStart(true);
            user.signUpInBackground(new SignupResultCallback(fragment));
        }
    }
}
