package com.dranovia.cougarhookups.ParseLogUI;

/**
 * Host of the login form: opens the signup and login help screens.
 */
public interface LoginFragmentListener {
    void onSignUpClicked(String username, String password);

    void onLoginHelpClicked();
}
