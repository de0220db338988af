/*
 * Empty final subclass with a GpsRepository type argument, used by BackupFactory.
 */
package app.di;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class GpsRepositoryType16 extends s.a.a.f0<GpsRepository> {
}
