package d.c.a.a.d_2;

import android.content.Context;

/** Shrunk name of an unidentified library client built from a Context and bound in Kodein; nothing asks for it. */
public final class b {
    public final Context context;

    public b(Context context, Object options) {
        this.context = context;
    }
}
