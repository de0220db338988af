/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to GpsViewModelFactory.
 */
package app.di;

import app.gps.viewmodel.GpsViewModelFactory;

public final class MapType extends s.a.a.f0<GpsViewModelFactory> {
}
