package billingclient;

/**
 * Stand-in for the maker's billing engine (absent from the repo): a product the billing connection
 * asks about, its id and type, "inapp" or "subs".
 */
public class ProductHolder {
    public final String productId;
    public final String productType;

    public ProductHolder(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
