package com.dranovia.cougarhookups.ParseLogUI;

import android.app.Activity;
import android.app.Fragment;
import android.widget.Toast;

/**
 * What the login, signup and login help screens share: their host's listeners, toasts and the
 * loading state.
 */
abstract class LoginFragmentBase extends Fragment {
    LoginConfig config;
    LoadingListener loadingListener;
    LoginSuccessListener successListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        loadingListener = (LoadingListener) activity;
        successListener = (LoginSuccessListener) activity;
        config = new LoginConfig(getArguments());
    }

    void showToast(int id) {
        Toast.makeText(getActivity(), id, Toast.LENGTH_LONG).show();
    }

    void loadingStart(boolean showSpinner) {
        loadingListener.onLoadingStart(showSpinner);
    }

    void loadingFinish() {
        loadingListener.onLoadingFinish();
    }

    /** Ends the loading state of a request that has answered; false if the screen has gone. */
    boolean requestAnswered() {
        if (getActivity() == null) {
            return false;
        }
        loadingFinish();
        return true;
    }
}
