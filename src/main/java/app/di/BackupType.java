package app.di;

import app.di.ui.screens.backup.BackupViewModelFactory;

/**
 * Empty subclass keeps BackupViewModelFactory as the superclass type argument.
 */
public final class BackupType extends s.a.a.f0<BackupViewModelFactory> {
}
