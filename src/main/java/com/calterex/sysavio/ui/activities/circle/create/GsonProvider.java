/*
 * Supplies a new default Gson on every invoke; the activity's gson field uses the shared INSTANCE
 * as its initializer.
 */
package com.calterex.sysavio.ui.activities.circle.create;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(0);
    }

    @Override
    public Gson invoke() {
        return new Gson();
    }
}
