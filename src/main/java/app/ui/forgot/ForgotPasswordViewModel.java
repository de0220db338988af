/*
 * Holds a GpsRepository set once at construction and a mutable ResultCallback. The null check runs
 * before assignment, so gpsRepository is never stored as null.
 */
package app.ui.forgot;

import com.calterex.sysavio.data.repository.GpsRepository;

import app.delegates.ResultCallback;
import v.q.ViewModel;

import z.p.c.Intrinsics;

/**
 * The callback starts null and is set from outside. The repository must be non-null, or
 * construction throws.
 */
public final class ForgotPasswordViewModel extends ViewModel {

    /**
     * Public and mutable, so whichever outside code assigns it last is the one kept.
     */
    public ResultCallback callback;
    public final GpsRepository gpsRepository;


    public ForgotPasswordViewModel(GpsRepository gpsRepository) {
        super();
        if (gpsRepository == null) {
            Intrinsics.a("gpsRepository");
            throw null;
        }
        this.gpsRepository = gpsRepository;
    }
}
