/*
 * Empty final subclass with a GpsRepository type argument, used by GeofenceFactory.
 */
package app.di;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class GpsRepositoryType2 extends s.a.a.f0<GpsRepository> {
}
