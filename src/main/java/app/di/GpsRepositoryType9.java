/*
 * Empty final subclass with a GpsRepository type argument, used by SpeedFactory.
 */
package app.di;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class GpsRepositoryType9 extends s.a.a.f0<GpsRepository> {
}
