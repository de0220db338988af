/*
 * A stateless function that looks up a Context through its receiver and returns the fused location
 * client that Google Play services creates for it. The shared INSTANCE serves every call.
 */
package app.di;

import android.content.Context;

/** Builds the client obtained from {@code LocationServices} for the bound {@link Context}. */
public final class LocationClientProvider extends z.p.c.j implements z.p.b.l {
    public static final LocationClientProvider INSTANCE = new LocationClientProvider();

    public LocationClientProvider() {
        super(1);
    }

    @Override // z.p.b.l
    public Object b(Object receiver) {
        // Throws ClassCastException unless the receiver is an s.a.a.p0.k.
        s.a.a.i binding = (s.a.a.p0.k) receiver;
        // The explicit cast throws ClassCastException if the value found under ContextKeyOne is
        // not a Context.
        return com.google.android.gms.location.LocationServices.getFusedLocationProviderClient((Context) binding.b().a(s.a.a.a.a(new ContextKeyOne()), null));
    }
}
