/*
 * Runs once billing setup finishes. Success lets the activity carry out the store action its
 * intent asks for; failure ends it with the error message.
 */
package com.dranovia.cougarhookups.inapp;

import billing.BillingResult;
import billing.OnSetupFinishedListener;

class StoreSetupListener implements OnSetupFinishedListener {
    final InAppActivity activity;

    StoreSetupListener(InAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (result.isSuccess()) {
            activity.onStoreReady();
        } else {
            activity.answerError(result.getMessage());
        }
    }
}
