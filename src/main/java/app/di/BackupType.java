package app.di;

import app.account.delete.DeleteAccountViewModelFactory;

/**
 * Empty subclass keeps DeleteAccountViewModelFactory as the superclass type argument.
 */
public final class BackupType extends s.a.a.f0<DeleteAccountViewModelFactory> {
}
