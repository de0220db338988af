package app.di;

import app.circle.member.FourthGpsViewModelFactory;

/**
 * The type argument is FourthGpsViewModelFactory, the class
 * MemberListViewModelFactoryProvider builds.
 */
public final class MemberListViewModelFactoryKey extends s.a.a.f0<FourthGpsViewModelFactory> {
}
