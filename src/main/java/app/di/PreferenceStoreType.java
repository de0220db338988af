package app.di;

import app.delegates.ToastHelper;

/**
 * The type argument is ToastHelper, the class PreferenceStoreFactory builds.
 */
public final class PreferenceStoreType extends s.a.a.f0<ToastHelper> {
}
