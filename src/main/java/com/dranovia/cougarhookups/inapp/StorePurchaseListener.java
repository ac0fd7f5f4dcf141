/*
 * Ends the in-app screen after the purchase flow. A successful result with a purchase record
 * answers with that record's SKU. A failure, or a success with no record, answers with the
 * result's message.
 */
package com.dranovia.cougarhookups.inapp;

import billing.BillingResult;
import billing.OnPurchaseFinishedListener;
import billing.PurchaseRecord;

class StorePurchaseListener implements OnPurchaseFinishedListener {
    final InAppActivity activity;

    StorePurchaseListener(InAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, PurchaseRecord purchase) {
        if (result.isSuccess() && purchase != null) {
            activity.answerPurchased(purchase.getSku());
        } else {
            activity.answerError(result.getMessage());
        }
    }
}
