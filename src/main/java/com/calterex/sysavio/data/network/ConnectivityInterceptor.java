/*
 * Declares an OkHttp interceptor type for connectivity checks, adding no members.
 */
package com.calterex.sysavio.data.network;

import okhttp3.Interceptor;

public interface ConnectivityInterceptor extends Interceptor {

}
