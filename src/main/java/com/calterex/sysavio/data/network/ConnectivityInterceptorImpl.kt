/*
 * An OkHttp interceptor that checks connectivity before each request goes out. When no connected
 * network is reported, it throws DataIOException instead of calling the chain.
 */
package com.calterex.sysavio.data.network

import okhttp3.Interceptor
import okhttp3.Response

import android.content.Context
import android.net.ConnectivityManager

import app.delegates.DataIOException

class ConnectivityInterceptorImpl(
    context: Context
) : ConnectivityInterceptor {

    /**
     * Keeping the application context means this interceptor does not hold on to a shorter-lived
     * context passed in by the caller.
     */
    private val appContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        // The check runs before proceeding, so no request is attempted while offline.
        if (!isOnline())
            throw DataIOException()

        return chain.proceed(chain.request())
    }

    private fun isOnline(): Boolean {
        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when no network is active, which counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

}
