/*
 * Stand-in for the store's billing callback.
 */
package billing;

public interface OnConsumeFinishedListener {
    void onConsumeFinished(PurchaseRecord purchase, BillingResult result);
}
