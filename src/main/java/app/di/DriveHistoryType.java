/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to AddPlaceViewModelFactory.
 */
package app.di;

import app.places.add.location.AddPlaceViewModelFactory;

public final class DriveHistoryType extends s.a.a.f0<AddPlaceViewModelFactory> {
}
