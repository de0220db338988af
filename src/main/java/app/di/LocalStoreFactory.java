/*
 * Each call casts its argument to s.a.a.p0.n and constructs a separate PreferenceStore from what
 * receiver.b().a yields for a wrapped ContextType5.
 */
package app.di;

import app.delegates.PreferenceStore;

/**
 * Builds a PreferenceStore from a Context lookup.
 */
public final class LocalStoreFactory extends z.p.c.j implements z.p.b.l {
    public static final LocalStoreFactory INSTANCE = new LocalStoreFactory();

    public LocalStoreFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.n) o;
        if (receiver != null) {
            return new PreferenceStore(receiver.b().a(s.a.a.a.a(new ContextType5()), null));
        }
        // A null argument calls z.p.c.i.a("$receiver") and then throws NullPointerException
        // through throw null.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
