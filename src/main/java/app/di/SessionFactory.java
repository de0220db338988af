/*
 * Returns a new BatteryViewModelFactory built from what receiver.b().a yields for a wrapped
 * GpsRepositoryType17, after casting the argument to s.a.a.p0.k.
 */
package app.di;

import app.battery.BatteryViewModelFactory;

public final class SessionFactory extends z.p.c.j implements z.p.b.l {
    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.k) o;
        if (receiver != null) {
            return new BatteryViewModelFactory(receiver.b().a(s.a.a.a.a(new GpsRepositoryType17()), null));
        }
        // On a null argument, z.p.c.i.a("$receiver") runs and then throw null.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
