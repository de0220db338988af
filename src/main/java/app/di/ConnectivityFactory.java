/*
 * Returns a new ConnectivityInterceptorImpl built from what receiver.b().a yields for a wrapped
 * ContextType6, after casting the argument to s.a.a.p0.n.
 */
package app.di;

import com.calterex.sysavio.data.network.ConnectivityInterceptorImpl;

public final class ConnectivityFactory extends z.p.c.j implements z.p.b.l {
    public static final ConnectivityFactory INSTANCE = new ConnectivityFactory();

    public ConnectivityFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.n) o;
        if (receiver != null) {
            return new ConnectivityInterceptorImpl(receiver.b().a(s.a.a.a.a(new ContextType6()), null));
        }
        // Reached only on a null argument, and throw null then raises a NullPointerException.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
