/*
 * Captures everything needed for a later call to a on client.h: the API version, the package name
 * from client.e, the type, the continuation token and an extras Bundle. When call() runs it makes
 * that call, passing null between the token and the extras, and returns the result untyped.
 */
package app.billing.client;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;

public class PurchaseHistoryCallable implements Callable {

    public final BillingClientImpl client;
    public final int apiVersion;
    public final String type;
    public final String continuationToken;
    public final Bundle extras;

    public PurchaseHistoryCallable(BillingClientImpl client, int apiVersion, String type, String continuationToken, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.type = type;
        this.continuationToken = continuationToken;
        this.extras = extras;
    }

    @Override
    public Object call() throws Exception {
        return this.client.h.a(apiVersion, client.e.getPackageName(), type, continuationToken, null, extras);
    }
}
