/*
 * Holds the product type and SKU list for a details query. The setters and build return this same
 * mutable object, so later setter calls also change an already built instance.
 */
package app.billing.client;

import java.util.List;

public class SkuDetailsParams {

    public String type;
    public List<String> skusList;

    public static SkuDetailsParams newBuilder() {
        return new SkuDetailsParams();
    }

    public SkuDetailsParams setType(String type) {
        this.type = type;
        return this;
    }

    public SkuDetailsParams setSkusList(List<String> skusList) {
        this.skusList = skusList;
        return this;
    }

    public SkuDetailsParams build() {
        return this;
    }

}
