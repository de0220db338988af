/*
 * Reports a failed acknowledgement: when run, it logs the stored exception as a warning and then
 * passes BillingResults.ERROR to the listener held in client.val$b.
 */
package app.billing.client;

import app.billing.util.BillingHelper;

import com.android.billingclient.api.BillingClientImpl$c;

public class AcknowledgeErrorRunnable implements Runnable {

    public final BillingClientImpl$c client;
    public final Exception exception;

    public AcknowledgeErrorRunnable(BillingClientImpl$c client, Exception exception) {
        this.client = client;
        this.exception = exception;
    }

    @Override
    public void run() {
        BillingHelper.logWarn(
                "BillingClient",
                "Error acknowledge purchase; ex: " + exception);
        client.val$b.onResult(BillingResults.ERROR);
    }
}
