/*
 * Stand-in for the store's billing callback.
 */
package billing;

public interface OnSetupFinishedListener {
    void onSetupFinished(BillingResult result);
}
