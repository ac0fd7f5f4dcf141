package com.dranovia.cougarhookups.ParseLogUI;

/**
 * Told when a user has logged in or signed up; firstLoggedIn is true after a sign-up.
 */
public interface LoginSuccessListener {
    void onLoginSuccess(Boolean firstLoggedIn);
}
