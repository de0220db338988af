/*
 * One listener class serves two dialog actions, and the mode field picks which one runs. The
 * activity, circle and dialog are held as plain Objects and cast only inside onClick, so an
 * argument of the wrong type fails with ClassCastException on the click, not when the listener is
 * built.
 */
package unnamed;

import android.view.View;

import com.calterex.sysavio.data.db.model.Circle;
import com.calterex.sysavio.ui.activities.message.list.MessagesActivity;

import com.afollestad.materialdialogs.MaterialDialog;

// Mode 0 runs the circle job, mode 1 re-inserts the circle into the list; both close the dialog.
public final class CircleChatDeleteClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The row index is used in both modes: mode 0 passes it to deleteCircleChat, and mode 1
     * inserts at it.
     */
    public final int position;
    /**
     * This must be a MessagesActivity, because both modes cast it to reach its circles list, its
     * adapter or its delete method.
     */
    public final Object activity;
    public final Object circle;
    public final Object dialog;

    /**
     * For mode 1, position must lie in 0..circles size, else add throws IndexOutOfBoundsException.
     */
    public CircleChatDeleteClickListener(int mode, int position, Object activity, Object circle, Object dialog) {
        this.mode = mode;
        this.position = position;
        this.activity = activity;
        this.circle = circle;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // The dialog is dismissed only if this call returns; if it throws, the dialog
                // stays open.
                ((MessagesActivity) activity).deleteCircleChat((Circle) circle, position);
                ((MaterialDialog) dialog).dismiss();
                break;
            // The list must change before notifyItemInserted so the adapter sees the new row.
            case 1:
                ((MessagesActivity) activity).circles.add(position, (Circle) circle);
                ((MessagesActivity) activity).circleAdapter.notifyItemInserted(position);
                ((MaterialDialog) dialog).dismiss();
                break;
            // For any mode other than 0 or 1, throwing null raises a NullPointerException, so the
            // dialog stays open.
            default:
                throw null;
        }
    }
}
