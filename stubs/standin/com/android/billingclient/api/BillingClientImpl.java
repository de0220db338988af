// Stand-in for play-billing BillingClientImpl. There is no Play Store on this host: setup succeeds, every requested SKU is offered
// (title = SKU id), and a billing flow ends unpaid (USER_CANCELED). Only a test's own call to payNextBillingFlow() makes the
// next flow end with a purchase. Results reach the listeners on the main thread through the app's own runnables.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.billing.client.BillingFlowParams;
import app.billing.client.BillingResult;
import app.billing.client.BillingStateListener;
import app.billing.client.ConsumeResponseRunnable;
import app.billing.client.Purchase;
import app.billing.client.PurchaseParams;
import app.billing.client.PurchaseResponseListener;
import app.billing.client.PurchaseUpdateRunnable;
import app.billing.client.PurchasesUpdatedListener;
import app.billing.client.SkuDetails;
import app.billing.client.SkuDetailsParams;
import app.billing.client.SkuDetailsResponseListener;
import app.billing.client.SkuDetailsResultRunnable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClientImpl extends BillingClient {
    private static boolean payNextFlow;

    /** The application context. */
    public final Context e;
    /** The Play Store's billing service; never bound, as this host has no Play Store. */
    public PlayStoreService h;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final f connection = new f();

    public BillingClientImpl(Context context, int clientType, int clientFlags, boolean pendingPurchasesEnabled,
                             PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext();
        this.listener = listener;
    }

    /** For tests only: the next billing flow, of any client, ends with the user having paid. */
    public static void payNextBillingFlow() {
        payNextFlow = true;
    }

    @Override
    public void startConnection(BillingStateListener stateListener) {
        synchronized (connection.a_4) {
            connection.c = stateListener;
        }
        main.post(new PurchaseUpdateRunnable(connection, result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        synchronized (connection.a_4) {
            // Only drops the state listener, and later calls still answer OK, where the library's
            // closed client reports SERVICE_DISCONNECTED.
            connection.c = null;
        }
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Reports OK for any feature, even before or after a connection, whereas the library
        // answers SERVICE_DISCONNECTED when not connected.
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> details = new ArrayList<>();
        // Every SKU gets details holding only id, type and title, whereas the library leaves out
        // SKUs the store does not know.
        for (String sku : params.skusList) {
            Map<String, Object> json = new HashMap<>();
            json.put("productId", sku);
            json.put("type", params.type);
            json.put("title", sku);
            details.add(parse(() -> new SkuDetails(new JSONObject(json).toString())));
        }
        main.post(new SkuDetailsResultRunnable(new BillingClientImpl$a(detailsListener),
                new SkuDetails.SkuDetailsResult(BillingResponseCode.OK, "", details)));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> purchases = payNextFlow ? Collections.singletonList(purchase(params.skuDetails.getSku())) : null;
        BillingResult outcome = payNextFlow ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.USER_CANCELED, "Not paid");
        payNextFlow = false;
        // No purchase screen opens and the activity goes unused, whereas the library shows Play's
        // screen and reports only after the user acts.
        main.post(() -> listener.onPurchasesUpdated(outcome, purchases));
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        acknowledgePurchase((PurchaseParams) null, ackListener);
    }

    @Override
    public void acknowledgePurchase(PurchaseParams params, PurchaseResponseListener ackListener) {
        // Reports OK without sending anything, so the purchase stays unacknowledged, and params
        // and the token are ignored, unlike in the library.
        main.post(new ConsumeResponseRunnable(new BillingClientImpl$c(ackListener), BillingResponseCode.OK, ""));
    }

    private Purchase purchase(String sku) {
        Map<String, Object> json = new HashMap<>();
        json.put("orderId", "GPA." + UUID.randomUUID());
        json.put("packageName", e.getPackageName());
        json.put("productId", sku);
        json.put("purchaseTime", System.currentTimeMillis());
        json.put("purchaseState", 0);
        json.put("purchaseToken", UUID.randomUUID().toString());
        json.put("acknowledged", false);
        return parse(() -> new Purchase(new JSONObject(json).toString(), ""));
    }

    private static BillingResult result(int code, String message) {
        BillingResult.BillingResultBuilder builder = BillingResult.newBuilder();
        builder.responseCode = code;
        builder.debugMessage = message;
        return builder.build();
    }

    private static <T> T parse(JsonSource<T> source) {
        try {
            return source.get();
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private interface JsonSource<T> {
        T get() throws JSONException;
    }

    /** The connection state, as the app's PurchaseUpdateRunnable reads it. */
    public static final class f {
        public final Object a_4 = new Object();
        public BillingStateListener c;
    }

    /** The calls the app's query callables make on the Play Store's billing service. */
    public interface PlayStoreService {
        Bundle a(int apiVersion, String packageName, String type, String continuationToken, String extraParams);

        Bundle a(int apiVersion, String packageName, String type, String continuationToken, String extraParams, Bundle extras);

        Bundle a(int apiVersion, String packageName, List<String> skus, String continuationToken, String type, Bundle extras);
    }
}
