/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to PlacesViewModelFactory.
 */
package app.di;

import app.places.coroutines.PlacesViewModelFactory;

public final class DriveType extends s.a.a.f0<PlacesViewModelFactory> {
}
