/*
 * Stand-in for the store's inventory of a user: the purchases owned and the products' details.
 * The stand-in store owns nothing for anyone and lists no details.
 */
package billing;

import java.util.ArrayList;
import java.util.List;

public class ProductInventory {
    public boolean hasPurchase(String sku) {
        return false;
    }

    public ProductDetails getProductDetails(String sku) {
        return null;
    }

    public List<String> getAllOwnedSkus() {
        return new ArrayList<String>();
    }
}
