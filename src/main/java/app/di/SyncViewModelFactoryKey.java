package app.di;

import app.di.ui.screens.sync.SyncViewModelFactory;

/** Type token for looking up the {@link SyncViewModelFactory} binding. */
public final class SyncViewModelFactoryKey extends s.a.a.f0<SyncViewModelFactory> {
}
