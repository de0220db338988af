package app.dialog.layout;

import android.view.View;

import d.a.a.d_2;

import z.p.b.l;
import z.p.c.j;

public final class DialogWidthListener extends j implements l {
    public final d_2 dialog;

    /**
     * The argument must be a View; its measured width is passed on with a null first value.
     */
    @Override
    public Object b(Object o) {
        View view = (View) o;
        d_2.a(dialog, (Integer) null, Integer.valueOf(view.getMeasuredWidth()), 1);
        return z.l.a;
    }

    public DialogWidthListener(d_2 dialog, boolean isDeferred) {
        super(1);
        this.dialog = dialog;
    }
}
