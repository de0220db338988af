/*
 * Closes the given dialog on any click; the clicked view is not looked at.
 */
package app.ui.history;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final com.afollestad.materialdialogs.MaterialDialog dialog;

    public DialogDismissClickListener(com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
