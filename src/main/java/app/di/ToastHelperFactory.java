/*
 * Each call casts the receiver, looks up the value bound under ContextType3 and passes it to a new
 * ToastHelper. The class keeps no fields, so one INSTANCE answers every request.
 */
package app.di;

import app.delegates.ToastHelper;

/**
 * The product is a ToastHelper built from a Context lookup.
 */
public final class ToastHelperFactory extends z.p.c.j implements z.p.b.l {
    public static final ToastHelperFactory INSTANCE = new ToastHelperFactory();

    public ToastHelperFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        // Casts to p0.n; a null argument ends in throw null.
        s.a.a.i receiver = (s.a.a.p0.n) o;
        // The null test follows the cast because casting null succeeds, so only a null argument
        // reaches the throw.
        if (receiver != null) {
            return new ToastHelper(receiver.b().a(s.a.a.a.a(new ContextType3()), null));
        }
        z.p.c.i.a("$receiver");
        throw null;
    }
}
