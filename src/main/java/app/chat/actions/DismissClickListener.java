/*
 * Stateless dialog button handler that only dismisses its dialog, so one shared static instance
 * serves every use.
 */
package app.chat.actions;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
