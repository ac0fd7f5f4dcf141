/*
 * Stand-in for the store's inventory of a user: the purchases owned and the products' details.
 * The stand-in store owns nothing for anyone and lists no details.
 */
package billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductInventory {
    private final Map<String, PurchaseRecord> purchases = new HashMap<String, PurchaseRecord>();
    private final Map<String, ProductDetails> details = new HashMap<String, ProductDetails>();

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public ProductDetails getProductDetails(String sku) {
        return details.get(sku);
    }

    public List<String> getAllOwnedSkus() {
        return new ArrayList<String>(purchases.keySet());
    }
}
