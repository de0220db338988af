/*
 * Receives each purchase update as a result plus the purchase list it refers to.
 */
package app.billing.client;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult,
                            List<Purchase> purchases);
}
