/*
 * Pairs one row's root view with a CircleMemberListener, both fixed at construction. Only the view
 * is passed to RecyclerView.ViewHolder, and the listener is stored unchecked.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.CircleMemberListener;

// Row holder; the adapter and the click listeners read its fields.
public final class CirclePresenter extends RecyclerView.ViewHolder {
    public final View view;
    public final CircleMemberListener listener;

    public CirclePresenter(View view, CircleMemberListener listener) {
        super(view);
        this.view = view;
        this.listener = listener;
    }
}
