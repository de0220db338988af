/*
 * A RecyclerView view holder whose only addition is a final FriendListener, fixed at construction,
 * for click listeners such as DrivingFriendClickListener to call.
 */
package app.friends.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.FriendListener;

// Row holder; the adapter and the click listeners read its fields.
public final class DrivingFriendViewHolder extends RecyclerView.ViewHolder {
    public final FriendListener listener;

    public DrivingFriendViewHolder(View view, FriendListener listener) {
        super(view);
        this.listener = listener;
    }
}
