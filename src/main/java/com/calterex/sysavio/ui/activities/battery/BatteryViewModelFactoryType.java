/*
 * Carries the BatteryViewModelFactory type argument for BatteryActivity's factory delegate, index
 * 4.
 */
package com.calterex.sysavio.ui.activities.battery;

import app.battery.BatteryViewModelFactory;

import s.a.a.f0;

public final class BatteryViewModelFactoryType extends f0<BatteryViewModelFactory> {}
