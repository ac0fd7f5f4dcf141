package com.dranovia.cougarhookups.ParseLogUI;

import android.view.View;

/**
 * Opens the signup form with what was typed in the login form.
 */
class SignupOpenClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    SignupOpenClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loginListener.onSignUpClicked(fragment.usernameField.getText().toString(),
                fragment.passwordField.getText().toString());
    }
}
