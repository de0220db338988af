/*
 * Carries the AccountViewModelFactory type argument for AccountActivity's factory delegate.
 */
package com.calterex.sysavio.ui.activities.account;

import account.viewmodel.AccountViewModelFactory;

import s.a.a.f0;

public final class AccountViewModelFactoryType extends f0<AccountViewModelFactory> {}
