/*
 * Pairs a MaterialDialog with a TextView so both travel together; both references are fixed at
 * construction.
 */
package app.dialog.message;

import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

public final class DialogMessageHolder {
    public final MaterialDialog dialog;
    public final TextView messageView;

    public DialogMessageHolder(MaterialDialog dialog, TextView messageView) {
        this.dialog = dialog;
        this.messageView = messageView;
    }
}
