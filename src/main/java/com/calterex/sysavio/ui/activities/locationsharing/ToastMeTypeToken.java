/*
 * Subclasses f0 with ToastHelper, which LocationSharingActivity's ts delegate is built from.
 */
package com.calterex.sysavio.ui.activities.locationsharing;

import app.delegates.ToastHelper;

import s.a.a.f0;

public final class ToastMeTypeToken extends f0<ToastHelper> {
}
