/*
 * Each call builds a new RegisterViewModelFactory from what the receiver returns for its key. The
 * class keeps no fields, so the shared INSTANCE serves every caller.
 */
package app.di;

import app.register.RegisterViewModelFactory;

/**
 * The product is RegisterViewModelFactory; the lookup key is GpsRepositoryType3.
 */
public final class RegisterViewModelFactoryProvider extends z.p.c.j implements z.p.b.l {
    public static final RegisterViewModelFactoryProvider INSTANCE = new RegisterViewModelFactoryProvider();

    public RegisterViewModelFactoryProvider() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        // The cast comes before the null test because casting null succeeds, so only a null
        // argument reaches the throw below.
        s.a.a.i receiver = (s.a.a.p0.k) o;
        // Null argument ends in throw null; any other non-k type fails the cast.
        if (receiver != null) {
            return new RegisterViewModelFactory(receiver.b().a(s.a.a.a.a(new GpsRepositoryType3()), null));
        }
        z.p.c.i.a("$receiver");
        throw null;
    }
}
