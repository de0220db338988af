package app.di;

import app.circle.create.FirstGpsViewModelFactory;

/**
 * The type argument is FirstGpsViewModelFactory despite the class name.
 */
public final class RouteType extends s.a.a.f0<FirstGpsViewModelFactory> {
}
