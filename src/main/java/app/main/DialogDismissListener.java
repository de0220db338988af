/*
 * Click listener that closes the MaterialDialog it was given each time the view it is attached to
 * is clicked.
 */
package app.main;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final com.afollestad.materialdialogs.MaterialDialog dialog;

    public DialogDismissListener(com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
