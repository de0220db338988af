package app.di;

import app.ui.forgot.TrackingViewModelFactory;

/**
 * The type argument is TrackingViewModelFactory, the class ExportFactory builds.
 */
public final class ExportType extends s.a.a.f0<TrackingViewModelFactory> {
}
