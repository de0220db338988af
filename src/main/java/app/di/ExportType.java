package app.di;

import app.di.ui.screens.export.ExportViewModelFactory;

/**
 * The type argument is ExportViewModelFactory, the class ExportFactory builds.
 */
public final class ExportType extends s.a.a.f0<ExportViewModelFactory> {
}
