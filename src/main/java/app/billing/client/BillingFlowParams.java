package app.billing.client;

/**
 * Holds the settings for a billing flow. newBuilder creates the object, and setSkuDetails and
 * build return that same mutable object, so the builder and its result are one instance.
 */
public class BillingFlowParams {

    public SkuDetails skuDetails;

    public String sku;
    public String oldSku;

    public boolean vrMode = false;

    public String accountId;
    public int prorationMode = 0;

    public static BillingFlowParams newBuilder() {
        return new BillingFlowParams();
    }

    public BillingFlowParams setSkuDetails(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
        return this;
    }

    public BillingFlowParams build() {
        return this;
    }

}
