package app.di;

import app.members.swipe.GpsViewModelFactory;

/** Type token for looking up the {@link GpsViewModelFactory} binding. */
public final class SwipeViewModelFactoryKey extends s.a.a.f0<GpsViewModelFactory> {
}
