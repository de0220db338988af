/*
 * Empty final subclass with a DriveDatabase type argument, used by DriveDaoFactory.
 */
package app.di;

import com.calterex.sysavio.data.db.DriveDatabase;

public final class DriveDatabaseType2 extends s.a.a.f0<DriveDatabase> {
}
