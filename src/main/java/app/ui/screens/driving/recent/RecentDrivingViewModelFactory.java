/*
 * Hands ViewModelProvider a new RecentDrivingViewModel on each create call, all sharing the
 * factory's repository. The provider calls create only when its store lacks a model for the key,
 * so a screen usually keeps one instance across configuration changes.
 */
package app.ui.screens.driving.recent;

import com.calterex.sysavio.data.repository.GpsRepository;

import androidx.lifecycle.ViewModel;
import v.q.ViewModelProvider;

import z.p.c.Intrinsics;

/**
 * Builds RecentDrivingViewModel instances around one repository, which must be non-null.
 */
public final class RecentDrivingViewModelFactory extends ViewModelProvider.d_2 {

    public final GpsRepository gpsRepository;

    public RecentDrivingViewModelFactory(GpsRepository gpsRepository) {
        super();
        if (gpsRepository == null) {
            Intrinsics.a("gpsRepository");
            throw null;
        }
        this.gpsRepository = gpsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A null class stops creation before any model is made.
        if (modelClass == null) {
            Intrinsics.a("modelClass");
            throw null;
        }
        // The requested class is not checked. A mismatched type fails only where the caller uses
        // the result.
        return (T) new RecentDrivingViewModel(gpsRepository);
    }

}
