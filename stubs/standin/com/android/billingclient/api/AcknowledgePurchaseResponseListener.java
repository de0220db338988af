// Stand-in for play-billing AcknowledgePurchaseResponseListener; it is also the app's own PurchaseResponseListener.
package com.android.billingclient.api;

import app.billing.client.BillingResult;
import app.billing.client.PurchaseResponseListener;

public interface AcknowledgePurchaseResponseListener extends PurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);

    @Override
    default void onResult(BillingResult billingResult) {
        onAcknowledgePurchaseResponse(billingResult);
    }
}
