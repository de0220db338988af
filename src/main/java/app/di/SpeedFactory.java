/*
 * Returns a new PurchaseViewModelFactory built from what receiver.b().a yields for a wrapped
 * GpsRepositoryType9, after casting the argument to s.a.a.p0.k.
 */
package app.di;

import app.driving.purchase.PurchaseViewModelFactory;

public final class SpeedFactory extends z.p.c.j implements z.p.b.l {
    public static final SpeedFactory INSTANCE = new SpeedFactory();

    public SpeedFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.k) o;
        if (receiver != null) {
            return new PurchaseViewModelFactory(receiver.b().a(s.a.a.a.a(new GpsRepositoryType9()), null));
        }
        // On a null argument, z.p.c.i.a("$receiver") runs and then throw null.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
