/*
 * Returns a new Gson each time it is invoked; the activity passes INSTANCE to LazyKt.lazy, so one
 * Gson is built on first use.
 */
package com.calterex.sysavio.ui.activities.profile;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonFactory INSTANCE = new GsonFactory();

    public GsonFactory() {
        super(0);
    }

    @Override
    public Gson invoke() {
        return new Gson();
    }
}
