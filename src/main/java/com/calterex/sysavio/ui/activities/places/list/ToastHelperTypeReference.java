/*
 * Carries ToastHelper as a generic type for PlacesActivity's dependency lookup.
 */
package com.calterex.sysavio.ui.activities.places.list;

import app.delegates.ToastHelper;

import s.a.a.f0;

public final class ToastHelperTypeReference extends f0<ToastHelper> {}
