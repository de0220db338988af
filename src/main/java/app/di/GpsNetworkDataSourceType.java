/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to GpsNetworkDataSource.
 */
package app.di;

import com.calterex.sysavio.data.network.GpsNetworkDataSource;

public final class GpsNetworkDataSourceType extends s.a.a.f0<GpsNetworkDataSource> {
}
