/*
 * When run, hands the stored result to holder.c's onSetupFinished while locked on holder.a_4,
 * which covers both the null check and the call; with no listener, the result is dropped.
 */
package app.billing.client;

import com.android.billingclient.api.BillingClientImpl;

public class PurchaseUpdateRunnable implements Runnable {

    public final BillingClientImpl.f holder;
    public final BillingResult result;

    public PurchaseUpdateRunnable(BillingClientImpl.f holder, BillingResult result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public void run() {

        synchronized (holder.a_4) {
            if (holder.c != null) {
                holder.c.onSetupFinished(this.result);
            }
        }

    }
}
