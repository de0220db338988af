// Stand-in for es.dmoral.toasty.Toasty (shrunk name x.a.a.e), which no registry serves: toasts with the message,
// coloured by kind (a success, error or warning background).
package x.a.a;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public final class e {
    public static final int SUCCESS = 0xFF2E7D32;
    public static final int ERROR = 0xFFC62828;
    public static final int WARNING = 0xFFFFC107;

    private e() {}

    public static Toast a(Context context, CharSequence message, int duration, boolean withIcon) {
        return styled(context, message, duration, SUCCESS, Color.WHITE);
    }

    public static Toast b(Context context, CharSequence message, int duration, boolean withIcon) {
        return styled(context, message, duration, ERROR, Color.WHITE);
    }

    public static Toast c(Context context, CharSequence message, int duration, boolean withIcon) {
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
