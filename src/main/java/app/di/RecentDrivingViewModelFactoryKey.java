package app.di;

import app.ui.screens.driving.recent.RecentDrivingViewModelFactory;

/** Type token for looking up the {@link RecentDrivingViewModelFactory} binding. */
public final class RecentDrivingViewModelFactoryKey extends s.a.a.f0<RecentDrivingViewModelFactory> {
}
