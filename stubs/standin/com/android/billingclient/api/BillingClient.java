// Stand-in for play-billing BillingClient, over the app's own copy of the billing types (app.billing.client).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import app.billing.client.BillingFlowParams;
import app.billing.client.BillingResult;
import app.billing.client.PurchasesUpdatedListener;

public abstract class BillingClient extends app.billing.client.BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    public interface SkuType {
        String SUBS = "subs";
    }

    public abstract BillingResult isFeatureSupported(String feature);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        protected Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            // Builds even without setListener or enablePendingPurchases, where the library's
            // build() throws IllegalArgumentException.
            return new BillingClientImpl(context, 0, 0, pendingPurchasesEnabled, listener);
        }
    }
}
