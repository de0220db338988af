package app.di;

import app.di.ui.screen.circle.place.coroutine.PlaceCoroutineFactory;

/** Type token for looking up the {@link PlaceCoroutineFactory} binding. */
public final class PlaceCoroutineFactoryKey extends s.a.a.f0<PlaceCoroutineFactory> {
}
