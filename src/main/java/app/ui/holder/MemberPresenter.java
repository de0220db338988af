/*
 * Pairs one row's root view with a MemberActionListener, both final. Unlike the view, the listener
 * is not handed to RecyclerView.ViewHolder and may be null.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.MemberActionListener;

// Row holder; the adapter and the click listeners read its fields.
public final class MemberPresenter extends RecyclerView.ViewHolder {
    public final View view;
    public final MemberActionListener listener;

    public MemberPresenter(View view, MemberActionListener listener) {
        super(view);
        this.view = view;
        this.listener = listener;
    }
}
