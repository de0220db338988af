package app.ui.history;

import android.view.View;

/**
 * Closes the given dialog on any click. The clicked view is not used.
 */
public final class DialogDismissClickListener implements View.OnClickListener {

    public final d.a.a.MaterialDialog dialog;

    public DialogDismissClickListener(d.a.a.MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
