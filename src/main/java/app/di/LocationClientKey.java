package app.di;

import com.google.android.gms.location.FusedLocationProviderClient;

/** Type token for looking up the location client binding. */
public final class LocationClientKey extends s.a.a.f0<FusedLocationProviderClient> {
}
