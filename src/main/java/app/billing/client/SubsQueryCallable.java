/*
 * Defers a call to a on client.h until call() runs. It passes the fixed value 5, the package name
 * from client.e, a one-element list holding sku.sku, the continuation token, "subs" and null. Only
 * the sku field of the BillingFlowParams is read.
 */
package app.billing.client;

import com.android.billingclient.api.BillingClientImpl;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class SubsQueryCallable implements Callable {

    public final BillingClientImpl client;
    public final BillingFlowParams sku;
    public final String continuationToken;

    public SubsQueryCallable(BillingClientImpl client, BillingFlowParams sku, String continuationToken) {
        this.client = client;
        this.sku = sku;
        this.continuationToken = continuationToken;
    }

    @Override
    public Object call() throws Exception {
        return this.client.h.a(5, client.e.getPackageName(),
                Arrays.asList(new String[]{sku.sku}), continuationToken, "subs", null);
    }
}
