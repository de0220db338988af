/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to GpsNetworkDataSourceImpl.
 */
package app.di;

import com.calterex.sysavio.data.network.GpsNetworkDataSourceImpl;

public final class GpsNetworkDataSourceImplType extends s.a.a.f0<GpsNetworkDataSourceImpl> {
}
