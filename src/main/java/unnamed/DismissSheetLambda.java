/*
 * Kotlin one-argument callback that dismisses the MaterialDialog it is given and returns Unit. Its
 * two shared instances differ only in mode, and both modes behave the same, so either one can be
 * passed. A null dialog fails the Kotlin parameter check rather than being skipped.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Dialog callback that simply dismisses the dialog it receives.
public final class DismissSheetLambda extends Lambda implements Function1 {
    /**
     * Created once when the class loads and shared by every caller that passes them.
     */
    public static final DismissSheetLambda zeroInstance = new DismissSheetLambda(0);
    public static final DismissSheetLambda oneInstance = new DismissSheetLambda(1);
    public final int mode;

    public DismissSheetLambda(int mode) {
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
                // The check throws with the name "it", so the throw null after it is never
                // reached.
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
                // Only instances built with some other mode get here, and they throw a
                // NullPointerException.
                throw null;
        }
    }
}
