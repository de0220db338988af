/*
 * Carries the ToastHelper type argument for BatteryActivity's toast delegate, index 2.
 */
package com.calterex.sysavio.ui.activities.battery;

import app.delegates.ToastHelper;

import s.a.a.f0;

public final class BatteryToastMeType extends f0<ToastHelper> {}
