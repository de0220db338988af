package app.di;

import com.calterex.sysavio.data.network.ConnectivityInterceptor;

/** Type token for looking up the {@link ConnectivityInterceptor} binding. */
public final class ConnectivityInterceptorKey extends s.a.a.f0<ConnectivityInterceptor> {
}
