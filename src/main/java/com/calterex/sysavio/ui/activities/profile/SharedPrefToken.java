package com.calterex.sysavio.ui.activities.profile;

import com.calterex.sysavio.internal.SharedPref;

import org.kodein.di.TypeReference;

/**
 * Type token that lets Kodein resolve the SharedPref binding by type.
 */
public final class SharedPrefToken extends TypeReference<SharedPref> {
}
