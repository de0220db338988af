/*
 * Click handler that casts its stored owner and friend and passes the friend to one of two
 * callbacks on the presenter's listener. The mode chosen at construction picks the callback.
 */
package unnamed;

import android.view.View;

import com.calterex.sysavio.data.db.model.Friend;

import app.friends.viewholder.FriendPresenter;

// Forwards a friend option click (mode 0) or row click (mode 1) to the presenter's listener.
public final class FriendActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object friend;

    /**
     * Because owner and friend are Object, a wrong type shows up only as a ClassCastException when
     * clicked.
     */
    public FriendActionClickListener(int mode, Object owner, Object friend) {
        this.mode = mode;
        this.owner = owner;
        this.friend = friend;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((FriendPresenter) owner).listener.onFriendOptions((Friend) friend);
                break;
            case 1:
                ((FriendPresenter) owner).listener.onFriendSelected((Friend) friend);
                break;
            default:
                // Any mode other than 0 or 1 throws a NullPointerException on click.
                throw null;
        }
    }
}
