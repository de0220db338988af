package app.di;

import app.circle.create.FirstGpsViewModelFactory;

/**
 * The type argument is FirstGpsViewModelFactory, the class
 * CreateCircleViewModelFactoryProvider builds.
 */
public final class CreateCircleViewModelFactoryKey extends s.a.a.f0<FirstGpsViewModelFactory> {
}
