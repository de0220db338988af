/*
 * Carries PlacesViewModelFactory as a generic type for PlacesActivity's dependency lookup.
 */
package com.calterex.sysavio.ui.activities.places.list;

import app.places.coroutines.PlacesViewModelFactory;

import s.a.a.f0;

public final class PlacesViewModelFactoryTypeReference extends f0<PlacesViewModelFactory> {}
