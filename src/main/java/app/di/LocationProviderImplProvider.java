/*
 * Builds a LocationProviderImpl on each call to b from a FusedLocationProviderClient and an
 * Android Context, both fetched from the receiver.
 */
package app.di;

import android.content.Context;
import com.calterex.sysavio.data.provider.LocationProviderImpl;
import com.google.android.gms.location.FusedLocationProviderClient;

/** Creates the {@link LocationProviderImpl} from the bound location client and {@link Context}. */
public final class LocationProviderImplProvider extends z.p.c.j implements z.p.b.l {
    public static final LocationProviderImplProvider INSTANCE = new LocationProviderImplProvider();

    public LocationProviderImplProvider() {
        super(1);
    }

    @Override // z.p.b.l
    public Object b(Object receiver) {
        s.a.a.i binding = (s.a.a.p0.n) receiver;
        FusedLocationProviderClient locationClient = binding.b().a(s.a.a.a.a(new LocationClientKey()), null);
        // The Context is looked up through ContextKeyTwo, and ContextKeyOne pins the same Context
        // type but is not the token this provider reads.
        Context context = binding.b().a(s.a.a.a.a(new ContextKeyTwo()), null);
        return new LocationProviderImpl(locationClient, context);
    }
}
