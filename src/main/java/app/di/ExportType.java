package app.di;

import app.ui.forgot.ForgotPasswordViewModelFactory;

/**
 * The type argument is ForgotPasswordViewModelFactory, the class ExportFactory builds.
 */
public final class ExportType extends s.a.a.f0<ForgotPasswordViewModelFactory> {
}
