package app.di;

import app.circle.member.FourthGpsViewModelFactory;

/**
 * The type argument is FourthGpsViewModelFactory despite the class name.
 */
public final class TripType extends s.a.a.f0<FourthGpsViewModelFactory> {
}
