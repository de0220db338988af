/*
 * Kodein type token that lets the activity resolve its PreferenceStore by generic type.
 */
package com.calterex.sysavio.ui.activities.circle.create;

import app.delegates.PreferenceStore;

import org.kodein.di.TypeReference;

public final class SharedPrefType extends TypeReference<PreferenceStore> {
}
