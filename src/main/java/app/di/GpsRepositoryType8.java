/*
 * Empty final subclass with a GpsRepository type argument, used by DriveHistoryFactory.
 */
package app.di;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class GpsRepositoryType8 extends s.a.a.f0<GpsRepository> {
}
