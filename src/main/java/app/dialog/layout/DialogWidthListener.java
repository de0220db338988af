/*
 * Given a View through b, sets the dialog's maximum width to the view's measured width, with null
 * as the first maxWidth argument, and returns Unit.
 */
package app.dialog.layout;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import z.p.b.l;
import z.p.c.j;

public final class DialogWidthListener extends j implements l {
    public final MaterialDialog dialog;

    @Override
    public Object b(Object o) {
        View view = (View) o;
        dialog.maxWidth(null, Integer.valueOf(view.getMeasuredWidth()));
        return kotlin.Unit.INSTANCE;
    }

    public DialogWidthListener(MaterialDialog dialog, boolean isDeferred) {
        super(1);
        this.dialog = dialog;
    }
}
