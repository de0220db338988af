/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to LocationProvider.
 */
package app.di;

import com.calterex.sysavio.data.provider.LocationProvider;

public final class LocationProviderType extends s.a.a.f0<LocationProvider> {
}
