/*
 * Kotlin one-argument callback that dismisses the MaterialDialog it is given and returns Unit. Two
 * shared instances exist, one per mode, and both modes do exactly the same thing, so callers can
 * use either. A null dialog raises the Kotlin parameter check instead of being ignored.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Dialog callback that simply dismisses the dialog it receives.
public final class DismissDialogLambda extends Lambda implements Function1 {
    /**
     * Built once when the class loads and reused, so passing these creates no new objects.
     */
    public static final DismissDialogLambda zeroInstance = new DismissDialogLambda(0);
    public static final DismissDialogLambda oneInstance = new DismissDialogLambda(1);
    public final int mode;

    public DismissDialogLambda(int mode) {
        super(1);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object dialog) {
        switch (this.mode) {
            case 0:
                MaterialDialog dialog0 = (MaterialDialog) dialog;
                if (dialog0 != null) {
                    dialog0.dismiss();
                    return Unit.INSTANCE;
                }
                // The check fails with the name "it", so the throw after it never runs.
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 1:
                MaterialDialog dialog1 = (MaterialDialog) dialog;
                if (dialog1 != null) {
                    dialog1.dismiss();
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            default:
                // Only modes 0 and 1 are created, so this branch runs only for an instance built
                // with another mode.
                throw null;
        }
    }
}
