/*
 * Empty final subclass with a GpsRepository type argument, used by MapFactory.
 */
package app.di;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class GpsRepositoryType15 extends s.a.a.f0<GpsRepository> {
}
