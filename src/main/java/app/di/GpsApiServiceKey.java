package app.di;

import com.calterex.sysavio.data.retrofit.GpsApiService;

/** Type token for looking up the {@link GpsApiService} binding. */
public final class GpsApiServiceKey extends s.a.a.f0<GpsApiService> {
}
