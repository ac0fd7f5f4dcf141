/*
 * Passes a tap on the login help button to the host activity, through the login fragment's
 * listener.
 */
package com.dranovia.cougarhookups.ParseLogUI;

import android.view.View;

/**
 * Opens the login help screen.
 */
class LoginHelpOpenClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    LoginHelpOpenClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loginListener.onLoginHelpClicked();
    }
}
