package app.di;

import app.di.ui.screen.driving.recent.RecentDrivingViewModelFactory;

/** Type token for looking up the {@link RecentDrivingViewModelFactory} binding. */
public final class RecentDrivingViewModelFactoryKey extends s.a.a.f0<RecentDrivingViewModelFactory> {
}
