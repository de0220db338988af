package app.di;

import app.circle.join.ThirdGpsViewModelFactory;

/**
 * The type argument is ThirdGpsViewModelFactory despite the class name.
 */
public final class DriveSyncType extends s.a.a.f0<ThirdGpsViewModelFactory> {
}
