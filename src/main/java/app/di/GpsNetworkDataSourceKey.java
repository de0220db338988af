package app.di;

import com.calterex.sysavio.data.network.GpsNetworkDataSource;

/** Type token for looking up the {@link GpsNetworkDataSource} binding. */
public final class GpsNetworkDataSourceKey extends s.a.a.f0<GpsNetworkDataSource> {
}
