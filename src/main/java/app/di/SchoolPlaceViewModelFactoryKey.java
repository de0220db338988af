package app.di;

import school.circle.place.coroutine.SchoolPlaceViewModelFactory;

/** Type token for looking up the {@link SchoolPlaceViewModelFactory} binding. */
public final class SchoolPlaceViewModelFactoryKey extends s.a.a.f0<SchoolPlaceViewModelFactory> {
}
