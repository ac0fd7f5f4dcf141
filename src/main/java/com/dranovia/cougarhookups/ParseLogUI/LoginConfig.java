package com.dranovia.cougarhookups.ParseLogUI;

import android.os.Bundle;

/**
 * Login options read from the activity's meta-data and launch extras.
 */
class LoginConfig {
    static final String EMAIL_AS_USERNAME = "com.dranovia.cougarhookups.EMAIL_AS_USERNAME";

    private final boolean emailAsUsername;

    LoginConfig(Bundle extras) {
        emailAsUsername = extras != null && extras.getBoolean(EMAIL_AS_USERNAME, false);
    }

    boolean isEmailAsUsername() {
        return emailAsUsername;
    }
}
