/*
 * Logs the outcome of billing client setup: a success line when the response code is 0, and a line
 * when the billing service disconnects.
 */
package app.main;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import app.billing.client.BillingResult;

import kotlin.jvm.internal.Intrinsics;

public final class BillingInitListener implements BillingClientStateListener {
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkParameterIsNotNull(billingResult, "billingResult");
        // Non-zero response codes produce no log line at all.
        if (billingResult.getResponseCode() == 0) {
            Log.d("MainActivity", "initBillingFeature: success");
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d("MainActivity", "initBillingFeature: onBillingServiceDisconnected");
    }
}
