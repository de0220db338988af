/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to ConnectivityInterceptor.
 */
package app.di;

import com.calterex.sysavio.data.network.ConnectivityInterceptor;

public final class ConnectivityInterceptorType extends s.a.a.f0<ConnectivityInterceptor> {
}
