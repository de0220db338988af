/*
 * Carries the PreferenceStore type argument for BatteryActivity's sharedPref delegate, index 1.
 */
package com.calterex.sysavio.ui.activities.battery;

import app.delegates.PreferenceStore;

import s.a.a.f0;

public final class BatterySharedPrefType extends f0<PreferenceStore> {}
