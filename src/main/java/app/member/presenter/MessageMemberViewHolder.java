/*
 * A bare view holder that adds nothing to RecyclerView.ViewHolder; binding code finds child views
 * by id on itemView.
 */
package app.member.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Row holder; the adapter and the click listeners read its fields.
public final class MessageMemberViewHolder extends RecyclerView.ViewHolder {

    public MessageMemberViewHolder(View view) {
        super(view);
    }
}
