/*
 * Stores the row's root view in a final field, alongside the itemView that RecyclerView.ViewHolder
 * keeps for the same view.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Row holder; the adapter and the click listeners read its fields.
public final class RecentChatViewHolder extends RecyclerView.ViewHolder {
    public final View view;

    public RecentChatViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
