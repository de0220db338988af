package com.calterex.sysavio.ui.activities.profile;

import app.delegates.PreferenceStore;

import org.kodein.di.TypeReference;

/**
 * Type token that lets Kodein resolve the PreferenceStore binding by type.
 */
public final class SharedPrefToken extends TypeReference<PreferenceStore> {
}
