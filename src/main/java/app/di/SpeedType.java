package app.di;

import app.gps.viewmodel.fifth.FifthGpsViewModelFactory;

/**
 * The type argument is FifthGpsViewModelFactory despite the class name.
 */
public final class SpeedType extends s.a.a.f0<FifthGpsViewModelFactory> {
}
