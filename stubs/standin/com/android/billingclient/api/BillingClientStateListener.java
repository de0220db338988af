// Stand-in for play-billing BillingClientStateListener; it is also the app's own BillingStateListener.
package com.android.billingclient.api;

import app.billing.client.BillingResult;
import app.billing.client.BillingStateListener;

public interface BillingClientStateListener extends BillingStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();

    /**
     * Unlike Play Billing's interface, this stub also takes the app's onSetupFinished and forwards
     * it here.
     */
    @Override
    default void onSetupFinished(BillingResult billingResult) {
        onBillingSetupFinished(billingResult);
    }

    @Override
    default void onServiceDisconnected() {
        onBillingServiceDisconnected();
    }
}
