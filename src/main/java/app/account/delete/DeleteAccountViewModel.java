/*
 * A lifecycle view model that only carries state: the GpsRepository passed in, fixed for its
 * lifetime, and a ResultCallback slot that it never calls itself.
 */
package app.account.delete;

import com.calterex.sysavio.data.repository.GpsRepository;

import app.delegates.ResultCallback;
import v.q.ViewModel;

import z.p.c.Intrinsics;

/**
 * The delegate starts null and is set from outside. The repository must be non-null, or
 * construction throws.
 */
public final class DeleteAccountViewModel extends ViewModel {

    public ResultCallback delegate;
    public final GpsRepository gpsRepository;


    public DeleteAccountViewModel(GpsRepository gpsRepository) {
        super();
        if (gpsRepository == null) {
            Intrinsics.a("gpsRepository");
            // Throwing null raises a NullPointerException, so the repository field is never left
            // null.
            throw null;
        }
        this.gpsRepository = gpsRepository;
    }
}
