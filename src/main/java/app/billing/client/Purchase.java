/*
 * Wraps one purchase receipt: the raw JSON and its signature are kept as given, and the JSON is
 * parsed once in the constructor, so malformed input fails there with JSONException rather than in
 * the getters. The getters read fields with opt methods, so a missing key yields a default instead
 * of an exception. Equality compares both the json and signature text, while hashCode uses json
 * alone; this stays consistent because equal objects always share json.
 */
package app.billing.client;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    /**
     * The two values getPurchaseState can return.
     */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    public final String json;
    public final String signature;
    public final JSONObject parsedJson;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Purchase)) {
            return false;
        }

        Purchase o = (Purchase) obj;

        if (!TextUtils.equals(this.json, o.json)) {
            return false;
        }

        return TextUtils.equals(this.signature, o.signature);
    }

    /**
     * Creates a purchase given the receipt and signature.
     *
     * @throws JSONException if JSON is malformed.
     */
    public Purchase(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        parsedJson = new JSONObject(this.json);
    }

    /**
     * Returns the state of this purchase: 2 when the stored state is 4, otherwise 1.
     */
    public int getPurchaseState() {
        // A missing purchaseState key counts as 1. For example, a stored 0 or a missing key gives
        // 1, and only a stored 4 gives PENDING's value 2.
        int purchaseState = parsedJson.optInt("purchaseState", 1);

        return purchaseState != 4 ? 1 : 2;
    }

    /**
     * Returns the purchase token, read from "token" or else from "purchaseToken".
     */
    public String getPurchaseToken() {
        return parsedJson.optString("token", parsedJson.optString("purchaseToken"));
    }

    public String getOrderId() {
        return parsedJson.optString("orderId");
    }

    public String getPackageName() {
        return parsedJson.optString("packageName");
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    public long getPurchaseTime() {
        return parsedJson.optLong("purchaseTime");
    }

    public boolean isAcknowledged() {
        // A receipt without an acknowledged key is reported as acknowledged.
        return parsedJson.optBoolean("acknowledged", true);
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public int hashCode() {

        return json.hashCode();

    }

    @Override
    public String toString() {
        return "Purchase. Json: " + json;
    }

}
