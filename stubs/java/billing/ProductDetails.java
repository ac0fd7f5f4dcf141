/*
 * Stand-in for a store product's details.
 */
package billing;

public interface ProductDetails {
    String getProductId();

    String getTitle();

    String getPrice();
}
