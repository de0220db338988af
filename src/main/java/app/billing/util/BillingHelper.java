/*
 * Static helpers turn the extras of a billing Intent or Bundle into a BillingResult or a list of
 * Purchase objects. getBillingResultFromIntent falls back to the shared BillingResults.ERROR when
 * nothing is attached. extractPurchases pairs each purchase JSON string with the signature at the
 * same index.
 */
package app.billing.util;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.billing.client.BillingResult;
import app.billing.client.BillingResults;
import app.billing.client.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads billing results and purchases from the extras the billing service sends.
 */
public final class BillingHelper {

    private BillingHelper() {
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * The result under RESPONSE_CODE and DEBUG_MESSAGE; an intent without extras is an error.
     */
    public static BillingResult getBillingResultFromIntent(Intent intent, String tag) {
        // A null intent and an intent without extras both end in the same error branch.
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            logWarn(tag, "Got null intent or extras!");
            return BillingResults.ERROR;
        }
        BillingResult.BillingResultBuilder builder = BillingResult.newBuilder();
        // A missing RESPONSE_CODE defaults to 6, the same code as BillingResults.ERROR; a missing
        // debug message stays null.
        builder.responseCode = extras.getInt("RESPONSE_CODE", 6);
        builder.debugMessage = extras.getString("DEBUG_MESSAGE");
        return builder.build();
    }

    /**
     * Purchases from INAPP_PURCHASE_DATA_LIST with their INAPP_DATA_SIGNATURE_LIST entries; null when
     * there are no extras or a purchase cannot be parsed.
     */
    public static List<Purchase> extractPurchases(Bundle extras) {
        if (extras == null) {
            return null;
        }
        List<String> data = extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        List<String> signatures = extras.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        List<Purchase> purchases = new ArrayList<>();
        // A missing data list gives an empty list, not null, because the loop condition fails at
        // once.
        for (int i = 0; data != null && i < data.size(); i++) {
            try {
                // Signatures match by index. If the signature list is missing or shorter, for
                // example three purchases with two signatures, the third Purchase gets a null
                // signature.
                purchases.add(new Purchase(data.get(i), signatures != null && i < signatures.size() ? signatures.get(i) : null));
            } catch (JSONException e) {
                logWarn("BillingHelper", "Got an exception trying to decode the purchase: " + e);
                // One unparsable entry drops the purchases already parsed, so callers get all of
                // them or null.
                return null;
            }
        }
        return purchases;
    }
}
