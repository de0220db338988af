package com.calterex.sysavio.ui.activities.places.list;

import com.google.gson.Gson;

import s.a.a.f0;

/**
 * Names Gson as a generic type for the constructor's dependency lookup.
 */
public final class JsonParserTypeReference extends f0<Gson> {}
