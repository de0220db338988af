/*
 * When run, packs the stored response code and message into a fresh BillingResult through the
 * builder and delivers it to the PurchaseResponseListener held in client.val$b, which is read at
 * run time rather than at construction.
 */
package app.billing.client;

import com.android.billingclient.api.BillingClientImpl$c;

public class ConsumeResponseRunnable implements Runnable {


    public final BillingClientImpl$c client;
    public final int responseCode;
    public final String message;

    public ConsumeResponseRunnable(BillingClientImpl$c client, int responseCode, String message) {
        this.client = client;
        this.responseCode = responseCode;
        this.message = message;
    }

    @Override
    public void run() {

        PurchaseResponseListener purchaseResponseListener = client.val$b;

        BillingResult.BillingResultBuilder builder = BillingResult.newBuilder();
        builder.responseCode = responseCode;
        builder.debugMessage = message;

        purchaseResponseListener.onResult(builder.build());

    }
}
