/*
 * Empty subclass that fixes the type argument to Gson, used when LoginActivity resolves its gson
 * field.
 */
package com.calterex.sysavio.ui.activities.login;

import com.google.gson.Gson;

import s.a.a.f0;

public final class GsonType extends f0<Gson> {}
