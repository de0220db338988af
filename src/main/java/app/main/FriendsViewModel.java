/*
 * Holds the friends list's data source and paging settings; FriendDataSourceFactory hands the data
 * source to the paging library, and pagedListConfig controls how pages are loaded.
 */
package app.main;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.calterex.sysavio.data.network.FriendDataSource;
import com.calterex.sysavio.data.repository.GpsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class FriendsViewModel extends ViewModel {
    public final Context context;
    public final GpsRepository gpsRepository;
    public final FriendDataSource friendDataSource;
    public final PagedList.Config pagedListConfig;

    public FriendsViewModel(Context context, GpsRepository gpsRepository) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(gpsRepository, "gpsRepository");
        this.context = context;
        this.gpsRepository = gpsRepository;
        this.friendDataSource = new FriendDataSource(context, gpsRepository);
        // The first load asks for three pages: 12 × 3 = 36 items.
        int i = 12 * 3;
        if (12 == 0) {
            throw new IllegalArgumentException("Placeholders and prefetch are the only ways to trigger loading of more data in the PagedList, so either placeholders must be enabled, or prefetch distance must be > 0.");
        }
        // Pages hold 12 items and the next one loads when the list is 12 items from its end;
        // placeholders are off and there is no size cap (Integer.MAX_VALUE). With placeholders
        // off, the prefetch distance must stay above zero or no further pages would load.
        PagedList.Config build = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(i).setMaxSize(Integer.MAX_VALUE).build();
        Intrinsics.checkExpressionValueIsNotNull(build, "PagedList.Config.Builder…s(false)\n        .build()");
        this.pagedListConfig = build;
    }
}
