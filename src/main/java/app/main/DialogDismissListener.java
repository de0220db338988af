package app.main;

import android.view.View;

/**
 * Dismisses the dialog it was built with; the clicked view is ignored.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final d.a.a.d_2 dialog;

    public DialogDismissListener(d.a.a.d_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
