/*
 * Wraps a broadcast receiver that turns each received Intent into a BillingResult and a list of
 * Purchase objects, both extracted through BillingHelper, and hands them to the
 * PurchasesUpdatedListener given at construction. unregister relies on the receiver's registered
 * flag and clears it after unregistering, so a second call logs a warning instead of calling
 * Context.unregisterReceiver again.
 */
package app.billing.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.billing.util.BillingHelper;

import java.util.List;

public class BillingBroadcastManager {

    public final Context context;
    public final PurchasesReceiver receiver;

    public BillingBroadcastManager(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.receiver = new PurchasesReceiver(listener);
    }

    /**
     * Unregisters the broadcast receiver.
     */
    public void unregister() {
        if (receiver.registered) {
            context.unregisterReceiver(receiver);
            receiver.registered = false;
        } else {
            BillingHelper.logWarn("BillingBroadcastManager",
                    "Receiver is not registered.");
        }
    }

    public class PurchasesReceiver extends BroadcastReceiver {

        /**
         * Must be set to true by whatever code registers this receiver, or unregister will only
         * log a warning.
         */
        public boolean registered;
        public final PurchasesUpdatedListener listener;

        private PurchasesReceiver(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            BillingResult billingResult = BillingHelper.getBillingResultFromIntent(intent, "BillingBroadcastManager");
            List<Purchase> purchasesList =
                    BillingHelper.extractPurchases(intent.getExtras());
            listener.onPurchasesUpdated(billingResult, purchasesList);

        }
    }
}
