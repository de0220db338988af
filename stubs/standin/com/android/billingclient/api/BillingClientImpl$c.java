// Stand-in for play-billing's BillingClientImpl$c (holds the listener of one acknowledge call), as the app's runnables read it.
package com.android.billingclient.api;

import app.billing.client.PurchaseResponseListener;

public final class BillingClientImpl$c {
    public final PurchaseResponseListener val$b;

    public BillingClientImpl$c(PurchaseResponseListener listener) {
        val$b = listener;
    }
}
