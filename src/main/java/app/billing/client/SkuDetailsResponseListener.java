/*
 * Receives a BillingResult together with the SKU details list of one query.
 */
package app.billing.client;

import java.util.List;

public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(BillingResult billingResult,
                              List<SkuDetails> skuDetailsList);
}
