// Shrunk name of androidx.recyclerview.widget.ItemTouchHelper (qualifier of its SimpleCallback).
package v.v.d;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class j {
    private j() {}

    /** Shrunk name of ItemTouchHelper.SimpleCallback; the a(..) overloads are onChildDraw, onMove and onSwiped. */
    public abstract static class g extends ItemTouchHelper.SimpleCallback {
        public g(int dragDirs, int swipeDirs) {
            super(dragDirs, swipeDirs);
        }

        public void a(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        public abstract boolean a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void a(RecyclerView.ViewHolder viewHolder, int direction);

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            a(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return a(recyclerView, viewHolder, target);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            a(viewHolder, direction);
        }
    }
}
