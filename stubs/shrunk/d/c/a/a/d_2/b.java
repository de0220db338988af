// Shrunk name of BillingClient.Builder: its private constructor, reached through a synthetic access parameter (the null
// second argument). Kodein binds it, and screens ask for BillingClient.Builder.
package d.c.a.a.d_2;

import android.content.Context;

import com.android.billingclient.api.BillingClient;

public final class b extends BillingClient.Builder {
    public b(Context context, Object access) {
        super(context);
    }
}
