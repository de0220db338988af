/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to LocationProviderImpl.
 */
package app.di;

import com.calterex.sysavio.data.provider.LocationProviderImpl;

public final class LocationProviderImplType extends s.a.a.f0<LocationProviderImpl> {
}
