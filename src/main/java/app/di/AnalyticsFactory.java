/*
 * Returns a new AccountViewModelFactory whose single argument is what receiver.b().a yields for a
 * wrapped GpsRepositoryType14.
 */
package app.di;

import account.viewmodel.AccountViewModelFactory;

public final class AnalyticsFactory extends z.p.c.j implements z.p.b.l {
    public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

    public AnalyticsFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        // Casting null succeeds, so null reaches the failure path below, while a non-null object
        // that is not an s.a.a.p0.k throws ClassCastException here.
        s.a.a.i receiver = (s.a.a.p0.k) o;
        if (receiver != null) {
            return new AccountViewModelFactory(receiver.b().a(s.a.a.a.a(new GpsRepositoryType14()), null));
        }
        z.p.c.i.a("$receiver");
        throw null;
    }
}
