/*
 * Carries PreferenceStore as a generic type for PlacesActivity's dependency lookup.
 */
package com.calterex.sysavio.ui.activities.places.list;

import app.delegates.PreferenceStore;

import s.a.a.f0;

public final class PreferenceStoreTypeReference extends f0<PreferenceStore> {}
