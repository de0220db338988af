/*
 * Maps one s.a.a.p0.k argument to a FriendViewModelFactory. The value comes from receiver.b().a,
 * called with s.a.a.a.a of a fresh GpsRepositoryType2 and null as its second argument.
 */
package app.di;

import app.ui.history.FriendViewModelFactory;

/**
 * Stateless; the shared INSTANCE builds a new FriendViewModelFactory from one GpsRepository
 * lookup.
 */
public final class GeofenceFactory extends z.p.c.j implements z.p.b.l {
    public static final GeofenceFactory INSTANCE = new GeofenceFactory();

    public GeofenceFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        // A null argument passes this cast unchanged, while a different type throws
        // ClassCastException.
        s.a.a.i receiver = (s.a.a.p0.k) o;
        if (receiver != null) {
            return new FriendViewModelFactory(receiver.b().a(s.a.a.a.a(new GpsRepositoryType2()), null));
        }
        // The null case calls z.p.c.i.a("$receiver"), then throws NullPointerException via throw
        // null.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
