package app.di;

import app.di.util.LocalStore;

/**
 * Empty subclass keeps LocalStore as the runtime-readable superclass argument.
 */
public final class LocalStoreType extends s.a.a.f0<LocalStore> {
}
