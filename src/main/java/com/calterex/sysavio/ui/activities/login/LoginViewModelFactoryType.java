package com.calterex.sysavio.ui.activities.login;

import s.a.a.f0;

public final class LoginViewModelFactoryType extends f0<LoginViewModelFactory> {}
