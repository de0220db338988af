/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to DriveDatabase.
 */
package app.di;

import com.calterex.sysavio.data.db.DriveDatabase;

public final class DriveDatabaseType extends s.a.a.f0<DriveDatabase> {
}
