package app.di;

import com.calterex.sysavio.data.repository.GpsRepository;

/** Type token for looking up the {@link GpsRepository} binding. */
public final class GpsRepositoryKeyOne extends s.a.a.f0<GpsRepository> {
}
