package app.di;

import app.ui.screens.driving.recent.PurchaseViewModelFactory;

/** Type token for looking up the {@link PurchaseViewModelFactory} binding. */
public final class RecentDrivingViewModelFactoryKey extends s.a.a.f0<PurchaseViewModelFactory> {
}
