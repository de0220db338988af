/*
 * Casts the argument to s.a.a.p0.k and returns a new SecondGpsViewModelFactory built from what
 * receiver.b().a returns for a wrapped GpsRepositoryType13.
 */
package app.di;

import app.circle.createorjoin.SecondGpsViewModelFactory;

public final class AlertFactory extends z.p.c.j implements z.p.b.l {
    public static final AlertFactory INSTANCE = new AlertFactory();

    public AlertFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.k) o;
        if (receiver != null) {
            return new SecondGpsViewModelFactory(receiver.b().a(s.a.a.a.a(new GpsRepositoryType13()), null));
        }
        // A null argument passes "$receiver" to z.p.c.i.a; if that returns, throw null raises a
        // NullPointerException.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
