/*
 * Resolves colors from theme attributes or color resources and applies them to a TextView's text
 * and hint. The static helpers take an int mask whose bits null out chosen arguments before the
 * real work is done. applyTextColors passes mask 10 (8 plus 2) to resolveColorWithDefaults, which
 * drops colorRes and fallback, so only the theme attribute decides each color.
 */
package app.dialog.color;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

public final class TextColorApplier {

    public static final TextColorApplier INSTANCE = new TextColorApplier();

    // Bit 4 of defaultsMask marks the hint color attribute as left out.
    public static void applyTextColors(TextColorApplier applier, TextView textView, Context context, Integer textColorAttr, Integer textHintAttr, int defaultsMask) {

        Integer hintAttr;
        if ((defaultsMask & 4) != 0) {
            hintAttr = null;
        } else {
            hintAttr = textHintAttr;
        }

        // Returns early when there is no view or no attribute to apply; for example, mask 4 with a
        // null text color attribute returns here even if a hint attribute was passed.
        if (textView == null || textColorAttr == null && hintAttr == null) {

            return;

        }

        if (textColorAttr != null) {
            int color = resolveColorWithDefaults(applier, context, null, textColorAttr, null, 10);
            // A resolved 0 counts as no color, so the view keeps its current text color.
            if (color != 0) {
                textView.setTextColor(color);
            }
        }

        if (hintAttr != null) {
            int color = resolveColorWithDefaults(applier, context, null, hintAttr, null, 10);
            if (color != 0) {
                textView.setHintTextColor(color);
            }
        }

    }

    /**
     * Uses the theme attribute when one is given; otherwise passes colorRes, or 0 if null, to
     * ContextCompat.getColor.
     */
    public final int resolveColor(Context context, Integer colorRes, Integer attr, Function0<Integer> fallback) {

        if (attr != null) {

            TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{attr.intValue()});

            try {

                // 0 is the default when the theme does not define the attribute.
                int color = typedArray.getColor(0, 0);

                if (color != 0 || fallback == null) {

                    return color;

                }

                return ((Number) fallback.invoke()).intValue();

            } finally {

                // Recycled in finally, so the TypedArray is released on every return path,
                // including a throwing fallback.
                typedArray.recycle();

            }

        }

        return ContextCompat.getColor(context, colorRes != null ? colorRes.intValue() : 0);

    }

    // Bits 2, 4 and 8 of defaultsMask mark colorRes, attr and fallback as left out.
    public static int resolveColorWithDefaults(TextColorApplier applier, Context context, Integer colorRes, Integer attr, Function0 fallback, int defaultsMask) {
        return applier.resolveColor(context, (defaultsMask & 2) != 0 ? null : colorRes, (defaultsMask & 4) != 0 ? null : attr, (defaultsMask & 8) != 0 ? null : fallback);
    }

}
