/*
 * Returns driveDao() of the object receiver.b().a yields for a wrapped DriveDatabaseType2. That
 * object must be a DriveDatabase, or the cast throws ClassCastException.
 */
package app.di;

import com.calterex.sysavio.data.db.DriveDatabase;

public final class DriveDaoFactory extends z.p.c.j implements z.p.b.l {
    public static final DriveDaoFactory INSTANCE = new DriveDaoFactory();

    public DriveDaoFactory() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        s.a.a.i receiver = (s.a.a.p0.n) o;
        if (receiver != null) {
            return ((DriveDatabase) receiver.b().a(s.a.a.a.a(new DriveDatabaseType2()), null)).driveDao();
        }
        // A null argument ends here, with z.p.c.i.a("$receiver") and then a NullPointerException.
        z.p.c.i.a("$receiver");
        throw null;
    }
}
