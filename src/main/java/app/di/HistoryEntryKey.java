package app.di;

import app.ui.history.FriendViewModelFactory;

/** Type token for looking up the {@link FriendViewModelFactory} binding. */
public final class HistoryEntryKey extends s.a.a.f0<FriendViewModelFactory> {
}
