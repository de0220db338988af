package app.billing.client;

import java.util.List;

/**
 * Query input giving the product type and the SKU ids to look up.
 */
public class SkuDetailsParams {

    public String type;
    public List<String> skusList;

}
