/*
 * Wraps one call to receiver.b().a in a new DeleteAccountViewModelFactory. Each call to b creates
 * a separate product, and the shared INSTANCE declares no fields of its own.
 */
package app.di;

import app.account.delete.DeleteAccountViewModelFactory;

/**
 * The product is DeleteAccountViewModelFactory, resolved through GpsRepositoryType16.
 */
public final class BackupFactory extends z.p.c.j implements z.p.b.l {
    public static final BackupFactory INSTANCE = new BackupFactory();

    public BackupFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.k) o;
        if (receiver != null) {
            return new DeleteAccountViewModelFactory(receiver.b().a(s.a.a.a.a(new GpsRepositoryType16()), null));
        }
        // This line runs only for a null argument, and throw null then ends the call with a
        // NullPointerException.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
