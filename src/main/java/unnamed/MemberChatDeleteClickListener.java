/*
 * One listener handles either of two dialog actions for a member row, chosen by mode. Its
 * references are stored untyped and cast when clicked, so a wrong type shows up as a
 * ClassCastException only at that point.
 */
package unnamed;

import android.view.View;

import com.calterex.sysavio.data.db.model.Member;
import com.calterex.sysavio.ui.activities.message.list.MessagesActivity;

import com.afollestad.materialdialogs.MaterialDialog;

// Mode 0 runs the member job, mode 1 re-inserts the member into the list; both close the dialog.
public final class MemberChatDeleteClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Mode 0 hands this index to deleteMemberChat. Mode 1 uses it as the insert position in
     * members and as the adapter position it notifies.
     */
    public final int position;
    public final Object activity;
    /**
     * Cast to Member in both modes, so it must be a Member even though the field is typed Object.
     */
    public final Object member;
    public final Object dialog;

    /**
     * For mode 1, position must lie in 0..list size, else add throws IndexOutOfBoundsException.
     */
    public MemberChatDeleteClickListener(int mode, int position, Object activity, Object member, Object dialog) {
        this.mode = mode;
        this.position = position;
        this.activity = activity;
        this.member = member;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // The dialog is dismissed only if this call returns; if it throws, the dialog
                // stays open.
                ((MessagesActivity) activity).deleteMemberChat((Member) member, position);
                ((MaterialDialog) dialog).dismiss();
                break;
            // The list must change before notifyItemInserted so the adapter sees the new row.
            case 1:
                ((MessagesActivity) activity).members.add(position, (Member) member);
                ((MessagesActivity) activity).memberAdapter.notifyItemInserted(position);
                ((MaterialDialog) dialog).dismiss();
                break;
            // Throwing null raises a NullPointerException, so an unknown mode fails before the
            // dismiss call and the dialog stays open.
            default:
                throw null;
        }
    }
}
