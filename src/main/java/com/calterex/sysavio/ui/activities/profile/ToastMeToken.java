package com.calterex.sysavio.ui.activities.profile;

import app.delegates.ToastHelper;

import org.kodein.di.TypeReference;

/**
 * Type token that lets Kodein resolve the ToastHelper binding by type.
 */
public final class ToastMeToken extends TypeReference<ToastHelper> {
}
