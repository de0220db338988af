// Stand-in for es.dmoral.toasty.Toasty, which no registry serves: toasts with the message, coloured by kind (a
// success, error or warning background).
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public final class Toasty {
    public static final int SUCCESS = 0xFF2E7D32;
    public static final int ERROR = 0xFFC62828;
    public static final int WARNING = 0xFFFFC107;

    private Toasty() {}

    /**
     * All three methods ignore withIcon, so no icon is ever shown, unlike Toasty, which adds an
     * icon for the kind when withIcon is true.
     */
    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return styled(context, message, duration, SUCCESS, Color.WHITE);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return styled(context, message, duration, ERROR, Color.WHITE);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return styled(context, message, duration, WARNING, Color.BLACK);
    }

    private static Toast styled(Context context, CharSequence message, int duration, int background, int textColor) {
        Toast toast = Toast.makeText(context, message, duration);
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(textColor);
        view.setBackgroundColor(background);
        view.setPadding(32, 16, 32, 16);
        toast.setView(view);
        return toast;
    }
}
