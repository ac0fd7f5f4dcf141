/*
 * Stand-in for a store purchase: the product bought and the payload the app sent with it.
 */
package billing;

public class PurchaseRecord {
    private final String sku;
    private final String developerPayload;

    public PurchaseRecord(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
