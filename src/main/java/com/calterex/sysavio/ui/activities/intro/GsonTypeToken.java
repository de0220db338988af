/*
 * Subclasses f0 with Gson as its type argument; IntroActivity's gson delegate is built from an
 * instance.
 */
package com.calterex.sysavio.ui.activities.intro;

import com.google.gson.Gson;

import s.a.a.f0;

public final class GsonTypeToken extends f0<Gson> {
}
