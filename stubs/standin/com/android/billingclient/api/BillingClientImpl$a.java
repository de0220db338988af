// Stand-in for play-billing's BillingClientImpl$a (holds the listener of one SKU details query), as the app's SkuDetailsResultRunnable reads it.
package com.android.billingclient.api;

import app.billing.client.SkuDetailsResponseListener;

public final class BillingClientImpl$a {
    public final SkuDetailsResponseListener val$c;

    public BillingClientImpl$a(SkuDetailsResponseListener listener) {
        val$c = listener;
    }
}
