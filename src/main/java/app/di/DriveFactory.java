/*
 * Returns a new PlacesViewModelFactory built from what receiver.b().a yields for a wrapped
 * GpsRepositoryType5. The argument is cast to s.a.a.p0.k.
 */
package app.di;

import app.places.coroutines.PlacesViewModelFactory;

public final class DriveFactory extends z.p.c.j implements z.p.b.l {
    public static final DriveFactory INSTANCE = new DriveFactory();

    public DriveFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.k) o;
        if (receiver != null) {
            return new PlacesViewModelFactory(receiver.b().a(s.a.a.a.a(new GpsRepositoryType5()), null));
        }
        // A null argument passes "$receiver" to z.p.c.i.a, and throw null follows.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
