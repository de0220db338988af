/*
 * Supplies FriendsViewModel instances to ViewModelProvider, passing the context and repository
 * given at construction into each one.
 */
package app.main;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calterex.sysavio.data.repository.GpsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class FriendsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Context context;
    public final GpsRepository gpsRepository;

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkParameterIsNotNull(cls, "modelClass");
        // The requested class is not checked; each call builds a new FriendsViewModel, and with it
        // a new FriendDataSource, so the cast holds only for FriendsViewModel.
        return (T) new FriendsViewModel(this.context, this.gpsRepository);
    }

    public FriendsViewModelFactory(Context context, GpsRepository gpsRepository) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(gpsRepository, "gpsRepository");
        this.context = context;
        this.gpsRepository = gpsRepository;
    }
}
