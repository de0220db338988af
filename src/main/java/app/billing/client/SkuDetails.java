/*
 * Wraps one SKU's JSON description and parses it once in the constructor, so malformed text throws
 * JSONException there. The getters use optString, which returns an empty string for a missing key.
 * Two instances are equal only when both are exactly SkuDetails and their raw JSON text matches,
 * and hashCode uses that same text. The nested SkuDetailsResult bundles a response code, message
 * and list for SkuDetailsResultRunnable to deliver.
 */
package app.billing.client;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    public final String json;
    public final JSONObject parsed;

    public SkuDetails(String json) throws JSONException {
        this.json = json;
        parsed = new JSONObject(this.json);
    }

    /**
     * The product ID for this SKU.
     */
    public String getSku() {
        return parsed.optString("productId");
    }

    public String getTitle() {
        return parsed.optString("title");
    }

    public String getDescription() {
        return parsed.optString("description");
    }

    public String getPrice() {
        return parsed.optString("price");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Compares exact classes, so a subclass instance never equals a plain SkuDetails.
        if (obj == null || SkuDetails.class != obj.getClass()) {
            return false;
        }

        SkuDetails that = (SkuDetails) obj;
        return TextUtils.equals(this.json, that.json);
    }

    @Override
    public int hashCode() {

        return json.hashCode();

    }

    @Override
    public String toString() {
        return "SkuDetails: " + json;
    }

    public static class SkuDetailsResult {

        public List<SkuDetails> skuDetailsList;
        public int responseCode;
        public String debugMessage;

        public SkuDetailsResult(int responseCode, String debugMessage, List<SkuDetails> skuDetailsList) {
            this.responseCode = responseCode;
            this.debugMessage = debugMessage;
            this.skuDetailsList = skuDetailsList;
        }
    }

}
