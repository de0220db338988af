/*
 * Empty final subclass with a GpsRepository type argument, used by LocationFactory.
 */
package app.di;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class GpsRepositoryType extends s.a.a.f0<GpsRepository> {
}
