package app.register;

import android.util.Log;

import app.delegates.AddressResolver;
import d.f.a.a.m.e;
import d.f.a.a.m.k;

import z.p.c.i;

/**
 * Shared stateless instance that stores the fetched token in AddressResolver.currentUserName.
 */
public final class FcmTokenCompleteListener<TResult> implements e<d.f.c.k.a> {
    public static final FcmTokenCompleteListener INSTANCE = new FcmTokenCompleteListener<>();

    @Override
    public final void onComplete(k<d.f.c.k.a> task) {
        if (task == null) {
            i.a("task");
            throw null;
        } else if (!task.d()) {
            Log.e("RegisterActivity", "getInstanceId failed", task.a());
            AddressResolver.currentUserName = "failedtoretrievetoken";
        } else {
            d.f.c.k.a result = task.b();
            String token = result != null ? result.a() : null;
            // A null token on success leaves the stored value unchanged.
            if (token != null) {
                AddressResolver.currentUserName = token;
            }
            // Only whether a token arrived is logged, never the token itself.
            Log.d("RegisterActivity", "Firebase Token: " + (token != null ? "received" : null));
        }
    }
}
