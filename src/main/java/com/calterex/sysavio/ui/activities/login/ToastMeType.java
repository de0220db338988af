/*
 * Empty subclass fixing the type argument to ToastHelper for injection.
 */
package com.calterex.sysavio.ui.activities.login;

import app.delegates.ToastHelper;

import s.a.a.f0;

public final class ToastMeType extends f0<ToastHelper> {}
