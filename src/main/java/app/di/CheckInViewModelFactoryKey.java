package app.di;

import app.checkin.location.CheckInViewModelFactory;

/**
 * The type argument is CheckInViewModelFactory, the class CheckInViewModelFactoryProvider builds.
 */
public final class CheckInViewModelFactoryKey extends s.a.a.f0<CheckInViewModelFactory> {
}
