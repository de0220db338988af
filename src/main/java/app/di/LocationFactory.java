/*
 * Returns a new LocationSharingViewModelFactory built from what receiver.b().a yields for a
 * wrapped GpsRepositoryType. A non-null argument must be an s.a.a.p0.k.
 */
package app.di;

import app.locationsharing.LocationSharingViewModelFactory;

public final class LocationFactory extends z.p.c.j implements z.p.b.l {
    public static final LocationFactory INSTANCE = new LocationFactory();

    public LocationFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.k) o;
        if (receiver != null) {
            return new LocationSharingViewModelFactory(receiver.b().a(s.a.a.a.a(new GpsRepositoryType()), null));
        }
        // Null input reaches this line, and throw null then raises a NullPointerException.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
