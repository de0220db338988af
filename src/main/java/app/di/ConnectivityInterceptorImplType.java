/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to ConnectivityInterceptorImpl.
 */
package app.di;

import com.calterex.sysavio.data.network.ConnectivityInterceptorImpl;

public final class ConnectivityInterceptorImplType extends s.a.a.f0<ConnectivityInterceptorImpl> {
}
