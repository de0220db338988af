/*
 * Builds a new FriendsViewModelFactory from two receiver.b().a results, for a wrapped ContextType2
 * and a wrapped GpsRepositoryType10, after casting the argument to s.a.a.p0.k.
 */
package app.di;

import app.main.FriendsViewModelFactory;

public final class ReportFactory extends z.p.c.j implements z.p.b.l {
    public static final ReportFactory INSTANCE = new ReportFactory();

    public ReportFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.k) o;
        if (receiver != null) {
            // The Context value must come first and the GpsRepository value second, matching the
            // constructor's parameter order.
            return new FriendsViewModelFactory(receiver.b().a(s.a.a.a.a(new ContextType2()), null),
                    receiver.b().a(s.a.a.a.a(new GpsRepositoryType10()), null));
        }
        z.p.c.i.a("$receiver");
        throw null;
    }
}
