package com.calterex.sysavio.data.network;

import a0.u_2;

/**
 * Marker type for the network layer; it adds no members of its own.
 */
public interface ConnectivityInterceptor extends u_2 {

}
