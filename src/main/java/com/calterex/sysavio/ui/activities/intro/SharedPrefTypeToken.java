/*
 * Subclasses f0 with PreferenceStore, which IntroActivity's sharedPref delegate is built from.
 */
package com.calterex.sysavio.ui.activities.intro;

import app.delegates.PreferenceStore;

import s.a.a.f0;

public final class SharedPrefTypeToken extends f0<PreferenceStore> {
}
