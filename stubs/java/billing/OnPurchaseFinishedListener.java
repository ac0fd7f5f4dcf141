/*
 * Stand-in for the store's billing callback.
 */
package billing;

public interface OnPurchaseFinishedListener {
    void onPurchaseFinished(BillingResult result, PurchaseRecord purchase);
}
