/*
 * Declares the abstract billing operations (connecting, disconnecting, acknowledging a purchase,
 * querying SKU details) and a builder that checks its settings before creating the concrete
 * BillingClientImpl. The builder's fields are public and set directly. build checks them in a
 * fixed order: context, then purchases listener, then pending-purchase support. The first missing
 * item decides which IllegalArgumentException is thrown.
 */
package app.billing.client;

import android.content.Context;

import com.android.billingclient.api.BillingClientImpl;

public abstract class BillingClient {

    /**
     * Builder to configure and create a BillingClient instance.
     */
    public static final class BillingClientBuilder {
        public final Context context;
        public boolean pendingPurchasesEnabled;
        public PurchasesUpdatedListener purchasesListener;
        /**
         * clientType and clientFlags default to 0 and are passed on to BillingClientImpl without
         * any checks.
         */
        public int clientType = 0;
        public int clientFlags = 0;

        private BillingClientBuilder(Context context) {
            this.context = context;
        }

        /**
         * Creates a fully configured instance of {@link BillingClient}.
         *
         * @return A configured instance of {@link BillingClient}.
         */
        public BillingClient build() {

            if (context == null) {

                throw new IllegalArgumentException("Please provide a valid Context.");

            }

            if (purchasesListener == null) {

                throw new IllegalArgumentException(
                        "Please provide a valid listener for purchases updates.");

            }

            // Any build with pendingPurchasesEnabled left false fails here, so the value passed on
            // to BillingClientImpl is always true.
            if (!pendingPurchasesEnabled) {

                throw new IllegalArgumentException(
                        "Support for pending purchases must be enabled. Enable this by "
                                + "calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }

            return new BillingClientImpl(context, clientType, clientFlags, pendingPurchasesEnabled, purchasesListener);

        }

    }

    public abstract void acknowledgePurchase(PurchaseParams acknowledgePurchaseParams, PurchaseResponseListener listener);

    public abstract void startConnection(BillingStateListener listener);

    public abstract void endConnection();

    public abstract void querySkuDetailsAsync(SkuDetailsParams skuDetailsParams,
                                              SkuDetailsResponseListener listener);

}
