/*
 * Stand-in for the store's billing service (a billing service is not rebuilt). It answers as a
 * store would for a user who has paid nothing: setup succeeds, nothing is owned, and a purchase
 * flow ends as a failure with no purchase. No key is checked and none is needed.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BillingHelper {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingHelper(Context context, String publicKey) {
    }

    public void startSetup(final OnSetupFinishedListener listener) {
        handler.post(() -> listener.onSetupFinished(new BillingResult(BillingResult.OK, "Setup successful.")));
    }

    public void queryInventoryAsync(final OnInventoryQueriedListener listener) {
        handler.post(() -> listener.onInventoryQueried(
                new BillingResult(BillingResult.OK, "Inventory refreshed."), new ProductInventory()));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   final OnPurchaseFinishedListener listener, String payload) {
        handler.post(() -> listener.onPurchaseFinished(
                new BillingResult(BillingResult.ERROR, "The store did not complete the purchase of " + sku), null));
    }

    public void consumeAsync(final PurchaseRecord purchase, final OnConsumeFinishedListener listener) {
        handler.post(() -> listener.onConsumeFinished(purchase, new BillingResult(BillingResult.OK, "Consumed.")));
    }

    public void endAsyncOperation() {
    }
}
