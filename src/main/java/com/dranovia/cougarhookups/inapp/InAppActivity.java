package com.dranovia.cougarhookups.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dranovia.cougarhookups.R;

import java.util.ArrayList;

import billing.BillingHelper;

/**
 * Talks to the store for the Membership screen and answers with an action:
 * "…check_subscribed" is answered with "…already_subscribed" and the owned "subscribed" list;
 * "…subscribe" (extra "sku") with "…subscribed" and that "sku", or "…error" with "errMsg".
 */
public class InAppActivity extends Activity {
    static final String ACTION_PREFIX = "com.date.dateme.inapp.";

    BillingHelper billingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingHelper = new BillingHelper(this, getString(R.string.in_app_key));
        billingHelper.startSetup(new StoreSetupListener(this));
    }

    /** Called once the store is set up: does what the intent's action asks. */
    void onStoreReady() {
        if ((ACTION_PREFIX + "subscribe").equals(getIntent().getAction())) {
            billingHelper.launchPurchaseFlow(this, getIntent().getStringExtra("sku"), 10001,
                    new StorePurchaseListener(this), "appload_data");
        } else {
            billingHelper.queryInventoryAsync(new StoreInventoryListener(this));
        }
    }

    void answerSubscribed(ArrayList<String> skus) {
        answer(new Intent(ACTION_PREFIX + "already_subscribed").putStringArrayListExtra("subscribed", skus));
    }

    void answerPurchased(String sku) {
        answer(new Intent(ACTION_PREFIX + "subscribed").putExtra("sku", sku));
    }

    void answerError(String message) {
        answer(new Intent(ACTION_PREFIX + "error").putExtra("errMsg", message));
    }

    private void answer(Intent result) {
        setResult(RESULT_OK, result);
        finish();
    }
}
