/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to GpsRepository.
 */
package app.di;

import com.calterex.sysavio.data.repository.GpsRepository;

public final class GpsRepositoryType4 extends s.a.a.f0<GpsRepository> {
}
