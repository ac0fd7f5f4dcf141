package com.dranovia.cougarhookups.ParseLogUI;

/**
 * Shows and hides the loading state while a login request runs.
 */
public interface LoadingListener {
    void onLoadingStart(boolean shouldShow);

    void onLoadingFinish();
}
