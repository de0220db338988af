package app.di;

/**
 * Empty subclass keeps FusedLocationProviderClient as the superclass type argument.
 */
public final class LocationClientType extends s.a.a.f0<com.google.android.gms.location.FusedLocationProviderClient> {
}
