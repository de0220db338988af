/*
 * Carries the PreferenceStore type argument for AccountActivity's sharedPref delegate.
 */
package com.calterex.sysavio.ui.activities.account;

import app.delegates.PreferenceStore;

import s.a.a.f0;

public final class SharedPrefType extends f0<PreferenceStore> {}
