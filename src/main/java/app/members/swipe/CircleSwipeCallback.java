package app.members.swipe;

import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Circle;
import com.calterex.sysavio.ui.activities.message.list.MessagesActivity;

import unnamed.CircleAddClickListener;

import v.v.d.j;

import z.p.c.i;

public final class CircleSwipeCallback extends j.g {
    public final MessagesActivity activity;

    @Override
    public void a(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (canvas == null) {
            i.a("c");
            throw null;
        } else if (recyclerView == null) {
            i.a("recyclerView");
            throw null;
        } else if (viewHolder != null) {
            super.a(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            View view = viewHolder.itemView;
            i.a(view, "viewHolder.itemView");
            // Margin that centres the delete icon vertically and also sets its gap from the right
            // edge. A 120 px row with a 48 px icon gives (120 - 48) / 2 = 36 px.
            int height = (view.getHeight() - this.activity.deleteIcon.getIntrinsicHeight()) / 2;
            // Only leftward swipes update the bounds. For dX >= 0 both drawables are still drawn
            // with whatever bounds they last had.
            if (dX < 0) {
                // The background grows with the swipe. With right 1080 and dX -200 it spans 880 to
                // 1080.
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
    public boolean a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (recyclerView == null) {
            i.a("recyclerView");
            throw null;
        } else if (viewHolder == null) {
            i.a("viewHolder");
            throw null;
        } else if (target != null) {
            return false;
        } else {
            i.a("target");
            throw null;
        }
    }

    @Override
    public void a(RecyclerView.ViewHolder viewHolder, int direction) {
        if (viewHolder != null) {
            // The circle leaves the list and the adapter at once, before the user confirms
            // anything.
            int position = viewHolder.getAdapterPosition();
            Circle remove = this.activity.circles.remove(position);
            i.a(remove, "circles.removeAt(position)");
            Circle circle = remove;
            this.activity.circleAdapter.notifyItemRemoved(position);
            MessagesActivity messagesActivity = this.activity;
            if (messagesActivity == null) {
                throw null;
            }
            // Ask for confirmation of the removal in a dialog
            com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog(messagesActivity, com.afollestad.materialdialogs.MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
            dialog.cornerRadius(Float.valueOf(16.0f), null);
            u.a.a.a.a.a(dialog, Integer.valueOf((int) R.layout.layout_confirmation_dialog), null, false, false, false, 30);
            dialog.show();
            dialog.getView().setBackgroundColor(v.h.f.a.a(messagesActivity.getApplicationContext(), android.R.color.transparent));
            View dialogView = u.a.a.a.a.a(dialog);
            TextView textView = (TextView) dialogView.findViewById(R.id.tvConfirmationYes);
            TextView textView2 = (TextView) dialogView.findViewById(R.id.tvConfirmationCancel);
            // Both buttons get the removed circle and its former position; the leading 0 or 1 is
            // their only difference.
            textView.setOnClickListener(new CircleAddClickListener(0, position, messagesActivity, circle, dialog));
            textView2.setOnClickListener(new CircleAddClickListener(1, position, messagesActivity, circle, dialog));
        } else {
            i.a("viewHolder");
            throw null;
        }
    }

    public CircleSwipeCallback(MessagesActivity messagesActivity, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.activity = messagesActivity;
    }
}
