/*
 * Subclasses f0 with LocationSharingViewModelFactory, which LocationSharingActivity's factory
 * delegate is built from.
 */
package com.calterex.sysavio.ui.activities.locationsharing;

import app.locationsharing.LocationSharingViewModelFactory;

import s.a.a.f0;

public final class ViewModelFactoryTypeToken extends f0<LocationSharingViewModelFactory> {
}
