/*
 * Logs the result of acknowledging a purchase. On response code 0 it writes three lines, one each
 * for the code, the debug message and the purchase signature; other codes and a null result log
 * nothing.
 */
package app.main;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import app.billing.client.BillingResult;
import app.billing.client.Purchase;

public final class PurchaseAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public PurchaseAcknowledgeListener(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult != null) {
            // z becomes true only for response code 0, so the logging below is skipped for every
            // other code.
            boolean z = false;
            if (billingResult.getResponseCode() == 0) {
                z = true;
            }
            if (z) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("AcknowledgePurchase: ");
                stringBuilder.append(billingResult.getResponseCode());
                Log.d("MainActivity", stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append("AcknowledgePurchase: ");
                stringBuilder.append(billingResult.getDebugMessage());
                Log.d("MainActivity", stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append("Signature: ");
                stringBuilder.append(this.purchase.getSignature());
                Log.d("MainActivity", stringBuilder.toString());
            }
        }
    }

    public final Purchase purchase;
}
