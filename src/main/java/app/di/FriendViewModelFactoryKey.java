package app.di;

import app.ui.history.FriendViewModelFactory;

/** Type token for looking up the {@link FriendViewModelFactory} binding. */
public final class FriendViewModelFactoryKey extends s.a.a.f0<FriendViewModelFactory> {
}
