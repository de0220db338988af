package com.calterex.sysavio.ui.activities.places.list;

import d.f.d.j;

import s.a.a.f0;

/**
 * Names j as a generic type for the constructor's dependency lookup.
 */
public final class JsonParserTypeReference extends f0<j> {}
