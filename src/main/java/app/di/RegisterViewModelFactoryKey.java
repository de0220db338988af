package app.di;

import app.register.RegisterViewModelFactory;

/** Type token for looking up the {@link RegisterViewModelFactory} binding. */
public final class RegisterViewModelFactoryKey extends s.a.a.f0<RegisterViewModelFactory> {
}
