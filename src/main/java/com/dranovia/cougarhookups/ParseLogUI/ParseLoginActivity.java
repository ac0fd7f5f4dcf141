/*
 * Hosts the Parse login screens and routes between them. onCreate builds one extras Bundle, from
 * manifest meta-data and intent extras, that every screen fragment receives. The listener methods
 * swap in the signup or help fragment, and onLoginSuccess links the push installation to the user
 * and opens Home. The loading methods show and dismiss one progress dialog, which onDestroy also
 * dismisses. The destroyed flag stands in for the platform's isDestroyed on older API levels.
 */
package com.dranovia.cougarhookups.ParseLogUI;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ak;
import android.support.v4.app.r;
import android.util.Log;
import android.view.Window;

import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.dranovia.cougarhookups.Home;
import com.dranovia.cougarhookups.R;

import java.util.Date;

public class ParseLoginActivity extends r implements LoginFragmentListener, LoginHelpListener, LoginSuccessListener, LoadingListener {
    private ProgressDialog progressDialog;
    private Bundle extras;
    private final int containerId;

    public ParseLoginActivity() {
        this.containerId = android.R.id.content;
        this.destroyed = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An already logged-in user gets lastSeen stamped and goes straight to Home.
        if (ParseUser.getCurrentUser() != null) {
            markSeenAndOpenHome();
        }
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.extras = this.buildExtras();
        // The login fragment is added only when there is no saved state.
        if (savedInstanceState == null) {
            ak transaction = this.f().a();
            transaction.a(containerId, LoginFragment.newInstance(this.extras));
            transaction.a();
        }

    }


    private void markSeenAndOpenHome() {
        Date now = new Date();
        ParseUser currentUser = ParseUser.getCurrentUser();
        // The timestamp is saved in the background; finish and startActivity do not wait for it.
        currentUser.put("lastSeen", now);
        currentUser.saveInBackground();
        this.finish();
        this.startActivity(new Intent(this, Home.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

        this.destroyed = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSignUpClicked(String username, String password) {
        ak transaction = this.f().a();
        // The username and password already typed are handed to SignupFragment together with the
        // shared extras.
        transaction.b(containerId, SignupFragment.newInstance(this.extras, username, password));
        transaction.a(null);
        transaction.a();
    }

    @Override
    public void onLoginHelpClicked() {
        ak transaction = this.f().a();
        transaction.b(containerId, LoginHelpFragment.newInstance(this.extras));
        transaction.a(null);
        transaction.a();
    }

    @Override
    public void returnToLogin() {
        this.f().c();
    }

    @Override
    public void onLoginSuccess(Boolean firstLoggedIn) {
        // Pushes to this user reach this installation.
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        // Points this device's installation at the logged-in user and saves it in the background.
        installation.put("user", ParseUser.getCurrentUser());
        installation.saveInBackground();
        this.setResult(RESULT_OK);
        Intent intent = new Intent(this, Home.class);
        // The "signup" extra tells Home whether this login came from a first sign-up.
        intent.putExtra("signup", firstLoggedIn);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void onLoadingStart(boolean shouldShow) {
        if (shouldShow) {
            // Indeterminate and not cancelable. Each call overwrites the field, so onLoadingFinish
            // and onDestroy dismiss only the most recent dialog.
            this.progressDialog = ProgressDialog.show(this, null, this.getString(R.string.com_parse_ui_progress_dialog_text), true, false);
        }

    }

    @Override
    public void onLoadingFinish() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

    }

    /**
     * Set false in the constructor and true in onDestroy; read only on API levels below 17.
     */
    private boolean destroyed;

    @Override
    @TargetApi(17)
    public boolean isDestroyed() {
        // API 17 and later use the platform's own answer.
        return Build.VERSION.SDK_INT >= 17 ? super.isDestroyed() : this.destroyed;
    }

    private Bundle buildExtras() {
        ActivityInfo activityInfo = null;
        try {
            activityInfo = this.getPackageManager().getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing activity entry is only logged, and only when both the Parse log level and
            // the Android log tag allow warnings; extras then come from the intent alone.
            if (Parse.getLogLevel() <= Parse.LOG_LEVEL_ERROR && Log.isLoggable("ParseLoginActivity", Log.WARN)) {
                Log.w("ParseLoginActivity", e.getMessage());
            }
        }

        Bundle extras = new Bundle();
        if (activityInfo != null && activityInfo.metaData != null) {
            extras.putAll(activityInfo.metaData);
        }

        if (this.getIntent().getExtras() != null) {
            // Intent extras are merged after the meta-data, so for a key present in both, the
            // intent's value wins.
            extras.putAll(this.getIntent().getExtras());
        }

        return extras;
    }
}
