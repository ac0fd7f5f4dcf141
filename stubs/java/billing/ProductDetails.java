/*
 * Stand-in for a store product's details.
 */
package billing;

public class ProductDetails {
    private final String productId;
    private final String title;
    private final String price;

    public ProductDetails(String productId, String title, String price) {
        this.productId = productId;
        this.title = title;
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
