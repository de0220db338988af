/*
 * The friend is captured when this listener is created, while the holder's listener is read at
 * click time. One instance is made per bound row.
 */
package app.friends.viewholder;

import android.view.View;

import com.calterex.sysavio.data.db.model.Friend;

// A tap on a driving friend row hands the friend to the holder's listener, which opens its drives.
public final class DrivingFriendClickListener implements View.OnClickListener {
    private final DrivingFriendViewHolder holder;
    private final Friend friend;

    public DrivingFriendClickListener(DrivingFriendViewHolder holder, Friend friend) {
        this.holder = holder;
        this.friend = friend;
    }

    @Override
    public void onClick(View view) {
        holder.listener.onFriendSelected(friend);
    }
}
