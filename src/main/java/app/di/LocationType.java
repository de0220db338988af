/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to LocationSharingViewModelFactory.
 */
package app.di;

import app.locationsharing.LocationSharingViewModelFactory;

public final class LocationType extends s.a.a.f0<LocationSharingViewModelFactory> {
}
