package app.di;

import app.delegates.PreferenceStore;

/**
 * Empty subclass keeps PreferenceStore as the runtime-readable superclass argument.
 */
public final class LocalStoreType extends s.a.a.f0<PreferenceStore> {
}
