/*
 * Obtains a DriveDatabase by handing DriveDatabase.Companion.invoke what receiver.b().a yields for
 * a wrapped ContextType4. The argument must be an s.a.a.p0.n or null.
 */
package app.di;

import com.calterex.sysavio.data.db.DriveDatabase;

public final class DatabaseFactory extends z.p.c.j implements z.p.b.l {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    public DatabaseFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.n) o;
        if (receiver != null) {
            return DriveDatabase.Companion.invoke(receiver.b().a(s.a.a.a.a(new ContextType4()), null));
        }
        // A null argument ends here, with z.p.c.i.a("$receiver") followed by a
        // NullPointerException from throw null.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
