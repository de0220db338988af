package app.di;

import app.delegates.ToastHelper;

/**
 * The type argument is ToastHelper, the class ToastHelperFactory builds.
 */
public final class ToastHelperType extends s.a.a.f0<ToastHelper> {
}
