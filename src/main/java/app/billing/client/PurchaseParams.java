/*
 * Carries a profile ID and a purchase token, the argument type of acknowledgePurchase.
 */
package app.billing.client;

public final class PurchaseParams {

    public String profileId;
    public String purchaseToken;

    private PurchaseParams() {
    }

}
