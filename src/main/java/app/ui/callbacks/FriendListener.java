package app.ui.callbacks;

import com.calterex.sysavio.data.db.model.Friend;

/**
 * Callbacks for clicking a friend or asking to remove one.
 */
public interface FriendListener {
    void onFriendClick(Friend friend);

    void onFriendRemove(Friend friend);
}
