/*
 * Returns a new SyncViewModelFactory built from what receiver.b().a yields for a wrapped
 * GpsRepositoryType18. A non-null argument that is not an s.a.a.p0.k throws ClassCastException.
 */
package app.di;

import app.di.ui.screens.sync.SyncViewModelFactory;

public final class SyncRepositoryFactory extends z.p.c.j implements z.p.b.l {
    public static final SyncRepositoryFactory INSTANCE = new SyncRepositoryFactory();

    public SyncRepositoryFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.k) o;
        if (receiver != null) {
            return new SyncViewModelFactory(receiver.b().a(s.a.a.a.a(new GpsRepositoryType18()), null));
        }
        // On a null argument, z.p.c.i.a("$receiver") runs and then throw null.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
