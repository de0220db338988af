package app.di;

import app.account.delete.SchoolMemberViewModelFactory;

/**
 * Empty subclass keeps SchoolMemberViewModelFactory as the superclass type argument.
 */
public final class BackupType extends s.a.a.f0<SchoolMemberViewModelFactory> {
}
