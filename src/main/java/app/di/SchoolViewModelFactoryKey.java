package app.di;

import app.gps.viewmodel.fifth.FifthGpsViewModelFactory;

/**
 * The type argument is FifthGpsViewModelFactory, the class
 * SchoolViewModelFactoryProvider builds.
 */
public final class SchoolViewModelFactoryKey extends s.a.a.f0<FifthGpsViewModelFactory> {
}
