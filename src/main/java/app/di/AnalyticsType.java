/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to AccountViewModelFactory.
 */
package app.di;

import account.viewmodel.AccountViewModelFactory;

public final class AnalyticsType extends s.a.a.f0<AccountViewModelFactory> {
}
