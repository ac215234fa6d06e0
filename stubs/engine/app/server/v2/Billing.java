package engine.app.server.v2;

/** Stand-in for the maker's engine (absent from the repo): one plan the billing page offers. */
public class Billing {
    public String product_id;
    public String billing_type;
    public String product_price;
    public String pre_product_price;
    public String product_offer_sub_text;
    public String product_offer_text;
    public boolean product_offer_status;
    public String product_offer_src;
    public String iap_product_trial_des;
}
