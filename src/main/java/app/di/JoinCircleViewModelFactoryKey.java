package app.di;

import app.circle.join.ThirdGpsViewModelFactory;

/**
 * The type argument is ThirdGpsViewModelFactory, the class
 * JoinCircleViewModelFactoryProvider builds.
 */
public final class JoinCircleViewModelFactoryKey extends s.a.a.f0<ThirdGpsViewModelFactory> {
}
