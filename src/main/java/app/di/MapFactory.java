/*
 * Returns a new GpsViewModelFactory built from what receiver.b().a yields for a wrapped
 * GpsRepositoryType15, after casting the argument to s.a.a.p0.k.
 */
package app.di;

import app.gps.viewmodel.GpsViewModelFactory;

public final class MapFactory extends z.p.c.j implements z.p.b.l {
    public static final MapFactory INSTANCE = new MapFactory();

    public MapFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.k) o;
        if (receiver != null) {
            return new GpsViewModelFactory(receiver.b().a(s.a.a.a.a(new GpsRepositoryType15()), null));
        }
        // A null argument calls z.p.c.i.a("$receiver"), then throws.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
