/*
 * Handles the billing library's reply to a purchase acknowledgement. On success it logs the reply
 * and the purchase signature, then asks the activity's view model to save the purchase together
 * with the activity's phone number.
 */
package app.driving.purchase;

import android.util.Log;

import com.calterex.sysavio.ui.activities.driving.purchase.PurchaseActivity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import app.billing.client.BillingResult;
import app.billing.client.Purchase;

import z.p.c.Intrinsics;

public final class PurchaseAcknowledgeListener implements AcknowledgePurchaseResponseListener {

    public final PurchaseActivity activity;
    public final Purchase purchase;

    public PurchaseAcknowledgeListener(PurchaseActivity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        // Only a non-null result whose response code is 0 goes on. Any other result is ignored without
        // logging.
        if (result != null && 0 == result.responseCode) {
            Log.d("PurchaseActivity", "AcknowledgePurchase: " + result.responseCode);
            Log.d("PurchaseActivity", "AcknowledgePurchase: " + result.debugMessage);
            Log.d("PurchaseActivity", "Signature: " + purchase.signature);
            // The activity's view model must be set before the reply arrives; a null one stops
            // here and nothing is saved.
            PurchaseViewModel viewModel = activity.viewModel;
            if (viewModel == null) {
                Intrinsics.b("viewModel");
                throw null;
            }
            // The phone number is read from the activity when the reply comes, not when the
            // listener is built.
            viewModel.savePurchase(purchase, activity.getPhoneNumber());
        }
    }


}
