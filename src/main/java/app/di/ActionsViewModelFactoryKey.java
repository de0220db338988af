package app.di;

import app.chat.actions.GpsViewModelFactory;

/** Type token for looking up the {@link GpsViewModelFactory} binding. */
public final class ActionsViewModelFactoryKey extends s.a.a.f0<GpsViewModelFactory> {
}
