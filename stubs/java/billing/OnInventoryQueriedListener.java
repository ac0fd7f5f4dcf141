/*
 * Stand-in for the store's billing callback.
 */
package billing;

public interface OnInventoryQueriedListener {
    void onInventoryQueried(BillingResult result, ProductInventory inventory);
}
