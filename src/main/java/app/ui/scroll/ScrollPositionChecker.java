/*
 * Reports the scroll position of a sliding-up panel's nested ScrollView. When sliding up it
 * returns how far the view has scrolled from the top; otherwise it returns the distance left to
 * the content's bottom; any other view type gives 0.
 */
package app.ui.scroll;

import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

import com.sothree.slidinguppanel.ScrollableViewHelper;

public final class ScrollPositionChecker extends ScrollableViewHelper {
    @Override
    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
        if (scrollableView instanceof ScrollView) {
            if (isSlidingUp) {
                Log.d("NestedScrollable", "slidingUP: " + isSlidingUp);
                return ((ScrollView) scrollableView).getScrollY();
            }
            Log.d("NestedScrollable", "slidingUP: " + isSlidingUp);
            ScrollView scrollView = (ScrollView) scrollableView;
            // The content child drives the result: bottom 1500, height 800 and scrollY 400 give
            // 300 pixels left below.
            View childAt = scrollView.getChildAt(0);
            // distance left to scroll until the bottom of the content
            return childAt.getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
        } else {
            Log.d("NestedScrollable", "Not Recyclerview");
            return 0;
        }
    }
}
