package com.dranovia.cougarhookups.ParseLogUI;

/**
 * Host of the login help screen: goes back to the login form.
 */
public interface LoginHelpListener {
    void returnToLogin();
}
