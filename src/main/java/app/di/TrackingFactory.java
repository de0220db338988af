/*
 * Returns a new LoginViewModelFactory built from what receiver.b().a yields for a wrapped
 * GpsRepositoryType6, after casting the argument to s.a.a.p0.k.
 */
package app.di;

import app.login.LoginViewModelFactory;

public final class TrackingFactory extends z.p.c.j implements z.p.b.l {
    public static final TrackingFactory INSTANCE = new TrackingFactory();

    public TrackingFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.k) o;
        if (receiver != null) {
            return new LoginViewModelFactory(receiver.b().a(s.a.a.a.a(new GpsRepositoryType6()), null));
        }
        // A null argument calls z.p.c.i.a("$receiver"), then throws.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
