/*
 * Builds DrivingContextViewModel instances for a view model provider. It holds the context and
 * repository from its constructor and passes both into each model it creates.
 */
package app.driving.friends;

import android.content.Context;

import com.calterex.sysavio.data.repository.GpsRepository;

import androidx.lifecycle.ViewModel;
import v.q.ViewModelProvider;

import z.p.c.Intrinsics;

public final class DrivingContextViewModelFactory extends ViewModelProvider.d_2 {

    public final Context context;
    public final GpsRepository gpsRepository;


    public DrivingContextViewModelFactory(Context context, GpsRepository gpsRepository) {
        super();
        if (context == null) {
            Intrinsics.a("context");
            throw null;
        }
        if (gpsRepository == null) {
            Intrinsics.a("gpsRepository");
            throw null;
        }

        this.context = context;
        this.gpsRepository = gpsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.a("modelClass");
            throw null;
        }

        // Every call returns a new model cast to T; modelClass is only checked for null and does
        // not choose what is built.
        return (T) new DrivingContextViewModel(this.context, this.gpsRepository);
    }

}
