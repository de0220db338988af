/*
 * Empty subclass fixing the type argument to LoginViewModelFactory for injection.
 */
package com.calterex.sysavio.ui.activities.login;


import app.login.LoginViewModelFactory;
import s.a.a.f0;

public final class LoginViewModelFactoryType extends f0<LoginViewModelFactory> {}
