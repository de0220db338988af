/*
 * Watches layout passes of one view and calls listener.b with the view whenever a new positive
 * width is measured, remembering that width. When a later pass finds the width unchanged, the
 * listener removes itself from the view's tree observer.
 */
package app.dialog.color;

import android.view.View;
import android.view.ViewTreeObserver;

import z.p.b.l;

public final class GlobalLayoutWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public Integer cachedWidth;
    public final View view;
    public final l listener;

    public GlobalLayoutWidthListener(View view, l listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {

        Integer cachedWidth = this.cachedWidth;

        if (cachedWidth != null && cachedWidth.intValue() == view.getMeasuredWidth()) {

            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            return;

        }

        // Zero-sized passes are skipped and cache nothing, so the first real measurement still
        // triggers listener.b.
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {

            Integer lastWidth = this.cachedWidth;

            if (lastWidth == null || lastWidth.intValue() != view.getMeasuredWidth()) {

                this.cachedWidth = view.getMeasuredWidth();

                listener.b(view);

            }

        }

    }

}
