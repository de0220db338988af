/*
 * When run, turns the stored SkuDetailsResult into a BillingResult carrying its code and message.
 * It then hands that result, along with the stored result's list, to the
 * SkuDetailsResponseListener held in client.val$c, which is read at run time.
 */
package app.billing.client;

import com.android.billingclient.api.BillingClientImpl$a;

public class SkuDetailsResultRunnable implements Runnable {
    public final BillingClientImpl$a client;
    public final SkuDetails.SkuDetailsResult skuDetailsResult;

    public SkuDetailsResultRunnable(BillingClientImpl$a client,
                                     SkuDetails.SkuDetailsResult skuDetailsResult) {
        this.client = client;
        this.skuDetailsResult = skuDetailsResult;
    }

    @Override
    public void run() {
        SkuDetailsResponseListener listener = client.val$c;
        BillingResult.BillingResultBuilder builder = BillingResult.newBuilder();
        builder.responseCode = skuDetailsResult.responseCode;
        builder.debugMessage = skuDetailsResult.debugMessage;
        listener.onSkuDetailsResponse(builder.build(), skuDetailsResult.skuDetailsList);
    }
}
