package app.di;

import app.checkin.location.CheckInViewModelFactory;

/**
 * The type argument is CheckInViewModelFactory despite the class name.
 */
public final class CacheType extends s.a.a.f0<CheckInViewModelFactory> {
}
