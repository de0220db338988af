/*
 * A RecyclerView view holder whose only addition is the MemberActionListener given at
 * construction, read later by the click listeners built around this holder.
 */
package app.member.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.MemberActionListener;

// Row holder; the adapter and the click listeners read its fields.
public final class MemberActionPresenter extends RecyclerView.ViewHolder {
    public final MemberActionListener listener;

    public MemberActionPresenter(View view, MemberActionListener listener) {
        super(view);
        this.listener = listener;
    }
}
