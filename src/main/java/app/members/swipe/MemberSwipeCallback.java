/*
 * Swipe handling for the member list of the messages screen. During a left swipe, onChildDraw
 * draws the activity's placeholder background and delete icon behind the row. A finished swipe
 * takes the member out of the activity's list and adapter right away, then opens a confirmation
 * dialog whose yes and cancel texts get MemberChatDeleteClickListener instances holding the
 * position, activity, member and dialog. onMove always returns false, so members cannot be dragged
 * into a new order.
 */
package app.members.swipe;

import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Member;
import com.calterex.sysavio.ui.activities.message.list.MessagesActivity;

import unnamed.MemberChatDeleteClickListener;

import z.p.c.i;

public final class MemberSwipeCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * Messages screen that owns the members list, member adapter and the drawables painted here.
     */
    public final MessagesActivity activity;

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (canvas == null) {
            i.a("c");
            throw null;
        } else if (recyclerView == null) {
            i.a("recyclerView");
            throw null;
        } else if (viewHolder != null) {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            View view = viewHolder.itemView;
            i.a(view, "viewHolder.itemView");
            // Top and bottom margin that centres the icon: a 100px row with a 40px icon gives (100
            // - 40) / 2 = 30, so the icon fills top+30 to bottom-30 and ends 30px before the right
            // edge.
            int height = (view.getHeight() - this.activity.deleteIcon.getIntrinsicHeight()) / 2;
            // Only a negative dX updates the bounds; for dX = -150 and a right edge of 720 the
            // background spans x 570 to 720. Otherwise the drawables are drawn with their earlier
            // bounds.
            if (dX < 0) {
                this.activity.placeholderDrawable.setBounds(view.getRight() + ((int) dX), view.getTop(), view.getRight(), view.getBottom());
                this.activity.deleteIcon.setBounds((view.getRight() - height) - this.activity.deleteIcon.getIntrinsicWidth(), view.getTop() + height, view.getRight() - height, view.getBottom() - height);
            }
            this.activity.placeholderDrawable.draw(canvas);
            this.activity.deleteIcon.draw(canvas);
        } else {
            i.a("viewHolder");
            throw null;
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (recyclerView == null) {
            i.a("recyclerView");
            throw null;
        } else if (viewHolder == null) {
            i.a("viewHolder");
            throw null;
        } else if (target != null) {
            // Every move is refused, so drags never reorder members.
            return false;
        } else {
            i.a("target");
            throw null;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (viewHolder != null) {
            // The member leaves the list and adapter before the dialog appears, so the row
            // vanishes immediately; the listeners are handed the member and its old position.
            int position = viewHolder.getAdapterPosition();
            Member remove = this.activity.members.remove(position);
            i.a(remove, "members.removeAt(position)");
            Member member = remove;
            this.activity.memberAdapter.notifyItemRemoved(position);
            MessagesActivity messagesActivity = this.activity;
            if (messagesActivity == null) {
                throw null;
            }
            // Ask for confirmation of the removal in a dialog
            com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog(messagesActivity, com.afollestad.materialdialogs.MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
            dialog.cornerRadius(Float.valueOf(16.0f), null);
            u.a.a.a.a.a(dialog, Integer.valueOf((int) R.layout.layout_confirmation_dialog), null, false, false, false, 30);
            dialog.show();
            View dialogView = u.a.a.a.a.a(dialog);
            TextView textView = (TextView) dialogView.findViewById(R.id.tvConfirmationYes);
            TextView textView2 = (TextView) dialogView.findViewById(R.id.tvConfirmationCancel);
            // The listeners differ only in their first argument: 0 for the yes text and 1 for
            // cancel.
            textView.setOnClickListener(new MemberChatDeleteClickListener(0, position, messagesActivity, member, dialog));
            textView2.setOnClickListener(new MemberChatDeleteClickListener(1, position, messagesActivity, member, dialog));
        } else {
            i.a("viewHolder");
            throw null;
        }
    }

    /**
     * The drag and swipe directions are forwarded unchanged to SimpleCallback.
     */
    public MemberSwipeCallback(MessagesActivity messagesActivity, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.activity = messagesActivity;
    }
}
