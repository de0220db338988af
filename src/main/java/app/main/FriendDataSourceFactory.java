/*
 * Paging factory that supplies friends keyed by integer, taking its data source from a
 * FriendsViewModel.
 */
package app.main;

import androidx.paging.DataSource;

import com.calterex.sysavio.data.db.model.Friend;

public final class FriendDataSourceFactory extends DataSource.Factory<Integer, Friend> {
    public final FriendsViewModel viewModel;

    public FriendDataSourceFactory(FriendsViewModel friendsViewModel) {
        this.viewModel = friendsViewModel;
    }

    @Override
    public DataSource<Integer, Friend> create() {
        // Returns the view model's single data source on every call rather than a new one, so each
        // paged list built from this factory shares that one instance.
        return this.viewModel.friendDataSource;
    }
}
