package app.di;

import com.calterex.sysavio.data.db.DriveDao;

/** Type token for looking up the {@link DriveDao} binding. */
public final class DriveDaoKey extends s.a.a.f0<DriveDao> {
}
