/*
 * Each invoke returns a new default Gson; LocationSharingActivity passes the shared INSTANCE to
 * build its gson delegate.
 */
package com.calterex.sysavio.ui.activities.locationsharing;

import kotlin.jvm.functions.Function0;

import z.p.c.j;

public final class GsonFactory extends j implements Function0 {
    public static final GsonFactory INSTANCE = new GsonFactory();

    public GsonFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new com.google.gson.Gson();
    }
}
