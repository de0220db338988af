package app.dialog.message;

import android.widget.TextView;

import d.a.a.d_2;

/**
 * Pairs a dialog with the TextView that shows its message; both references are fixed.
 */
public final class DialogMessageHolder {
    public final d_2 dialog;
    public final TextView messageView;

    public DialogMessageHolder(d_2 dialog, TextView messageView) {
        this.dialog = dialog;
        this.messageView = messageView;
    }
}
