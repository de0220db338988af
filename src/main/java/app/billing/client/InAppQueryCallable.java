/*
 * Defers a call to a on client.h until call() runs. It passes the fixed value 3, the package name
 * from client.e, the stored type and token, and a final null, and returns the raw result untyped.
 */
package app.billing.client;

import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;

public class InAppQueryCallable implements Callable {

    public final BillingClientImpl client;
    public final String type;
    public final String token;

    public InAppQueryCallable(BillingClientImpl client, String type, String token) {
        this.client = client;
        this.type = type;
        this.token = token;
    }

    @Override
    public Object call() throws Exception {
        return this.client.h.a(3, client.e.getPackageName(), type, token, (String) null);
    }
}
