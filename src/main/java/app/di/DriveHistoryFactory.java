/*
 * Returns a new AddPlaceViewModelFactory built from what receiver.b().a yields for a wrapped
 * GpsRepositoryType8. A non-null argument must be an s.a.a.p0.k.
 */
package app.di;

import app.places.add.location.AddPlaceViewModelFactory;

public final class DriveHistoryFactory extends z.p.c.j implements z.p.b.l {
    public static final DriveHistoryFactory INSTANCE = new DriveHistoryFactory();

    public DriveHistoryFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.k) o;
        if (receiver != null) {
            return new AddPlaceViewModelFactory(receiver.b().a(s.a.a.a.a(new GpsRepositoryType8()), null));
        }
        // Null arguments reach this line, and throw null then raises a NullPointerException.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
