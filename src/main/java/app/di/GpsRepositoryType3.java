package app.di;

import com.calterex.sysavio.data.repository.GpsRepository;

/**
 * Same GpsRepository argument as GpsRepositoryType; RegisterViewModelFactoryProvider creates a
 * fresh instance.
 */
public final class GpsRepositoryType3 extends s.a.a.f0<GpsRepository> {
}
