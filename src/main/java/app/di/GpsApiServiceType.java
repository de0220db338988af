/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to GpsApiService.
 */
package app.di;

import com.calterex.sysavio.data.retrofit.GpsApiService;

public final class GpsApiServiceType extends s.a.a.f0<GpsApiService> {
}
