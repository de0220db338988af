/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to DriveDao.
 */
package app.di;

import com.calterex.sysavio.data.db.DriveDao;

public final class DriveDaoType extends s.a.a.f0<DriveDao> {
}
