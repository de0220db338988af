package app.di;

import d.f.a.a.h.c;

/** Type token for looking up the location client binding. */
public final class LocationClientKey extends s.a.a.f0<c> {
}
