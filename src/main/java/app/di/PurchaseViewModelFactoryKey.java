package app.di;

import app.driving.purchase.PurchaseViewModelFactory;

/** Type token for looking up the {@link PurchaseViewModelFactory} binding. */
public final class PurchaseViewModelFactoryKey extends s.a.a.f0<PurchaseViewModelFactory> {
}
