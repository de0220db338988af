package app.di;

import app.di.ui.screens.geofence.GeofenceViewModelFactory;

/**
 * Stateless; the shared INSTANCE builds a new GeofenceViewModelFactory from one GpsRepository
 * lookup.
 */
public final class GeofenceFactory extends z.p.c.j implements z.p.b.l {
    public static final GeofenceFactory INSTANCE = new GeofenceFactory();

    public GeofenceFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.k) o;
        // A null argument ends in throw null.
        if (receiver != null) {
            return new GeofenceViewModelFactory(receiver.b().a(s.a.a.a.a(new GpsRepositoryType2()), null));
        }
        z.p.c.i.a("$receiver");
        throw null;
    }
}
