package app.ui.callbacks;

import com.calterex.sysavio.data.db.model.Friend;

/**
 * Callbacks for a friend's option icon and for a tap on the friend's row.
 */
public interface FriendListener {
    void onFriendOptions(Friend friend);

    void onFriendSelected(Friend friend);
}
