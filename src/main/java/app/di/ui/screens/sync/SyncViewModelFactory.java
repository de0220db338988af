/*
 * A plain holder for the GpsRepository it receives. Unlike the view model factories, its
 * constructor makes no null check, so a null repository is stored as given.
 */
package app.di.ui.screens.sync;

import com.calterex.sysavio.data.repository.GpsRepository;

/**
 * Bound by SyncRepositoryFactory; no screen requests it. Holds the repository it was built with.
 */
public final class SyncViewModelFactory {
    public final GpsRepository gpsRepository;

    public SyncViewModelFactory(GpsRepository gpsRepository) {
        this.gpsRepository = gpsRepository;
    }
}
