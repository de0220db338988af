/*
 * Holds a GpsRepository for later use; a null repository ends construction with a
 * NullPointerException from throw null, after i.a receives the parameter name.
 */
package app.chat.actions;

import com.calterex.sysavio.data.repository.GpsRepository;

import v.q.k0;

import z.p.c.i;

public final class GpsViewModel extends k0 {
    public final GpsRepository repository;

    public GpsViewModel(GpsRepository gpsRepository) {
        if (gpsRepository != null) {
            this.repository = gpsRepository;
            return;
        }
        i.a("gpsRepository");
        throw null;
    }
}
