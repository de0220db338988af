// Shrunk name of com.sothree.slidinguppanel.ScrollableViewHelper; a(View, boolean) is getScrollableViewScrollPosition.
package d.l.a;

import android.view.View;

import com.sothree.slidinguppanel.ScrollableViewHelper;

public class a extends ScrollableViewHelper {
    public int a(View scrollableView, boolean isSlidingUp) {
        return super.getScrollableViewScrollPosition(scrollableView, isSlidingUp);
    }

    @Override
    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
        return a(scrollableView, isSlidingUp);
    }
}
