/*
 * Ends the in-app screen after an inventory query. On success it answers with every owned SKU,
 * copied into the ArrayList the result intent needs. On failure it answers with the store's error
 * message.
 */
package com.dranovia.cougarhookups.inapp;

import java.util.ArrayList;

import billing.BillingResult;
import billing.OnInventoryQueriedListener;
import billing.ProductInventory;

class StoreInventoryListener implements OnInventoryQueriedListener {
    final InAppActivity activity;

    StoreInventoryListener(InAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryQueried(BillingResult result, ProductInventory inventory) {
        if (result.isSuccess()) {
            activity.answerSubscribed(new ArrayList<String>(inventory.getAllOwnedSkus()));
        } else {
            activity.answerError(result.getMessage());
        }
    }
}
