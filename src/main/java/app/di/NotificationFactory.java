/*
 * Casts its argument to s.a.a.p0.k, calls receiver.b().a twice, and passes both results to a new
 * DrivingContextViewModelFactory.
 */
package app.di;

import app.driving.friends.DrivingContextViewModelFactory;

/**
 * Builds a DrivingContextViewModelFactory from two lookups: a Context and a GpsRepository.
 */
public final class NotificationFactory extends z.p.c.j implements z.p.b.l {
    public static final NotificationFactory INSTANCE = new NotificationFactory();

    public NotificationFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.k) o;
        if (receiver != null) {
            // The order of the arguments matters here. The ContextType result goes first and the
            // GpsRepositoryType7 result goes second, and each value comes from its own
            // receiver.b() call.
            return new DrivingContextViewModelFactory(receiver.b().a(s.a.a.a.a(new ContextType()), null),
                    receiver.b().a(s.a.a.a.a(new GpsRepositoryType7()), null));
        }
        // A null argument skips both calls and ends in throw null.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
