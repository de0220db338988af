/*
 * Kodein type token that lets the activity resolve its ToastHelper by type.
 */
package com.calterex.sysavio.ui.activities.circle.create;

import app.delegates.ToastHelper;

import org.kodein.di.TypeReference;

public final class ToastMeType extends TypeReference<ToastHelper> {
}
