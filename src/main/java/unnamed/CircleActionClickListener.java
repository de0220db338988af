package unnamed;

import android.view.View;

import com.calterex.sysavio.data.db.model.Circle;

import app.ui.holder.CirclePresenter;

// Forwards a circle row click (mode 0) or chat icon click (mode 1) to the presenter's listener.
public final class CircleActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object circle;

    /**
     * owner must be a CirclePresenter and circle a Circle, or the click throws ClassCastException.
     */
    public CircleActionClickListener(int mode, Object owner, Object circle) {
        this.mode = mode;
        this.owner = owner;
        this.circle = circle;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Unlike the friend listener, mode 0 here is the row, not the icon.
            case 0:
                ((CirclePresenter) owner).listener.onCircleOpen((Circle) circle);
                break;
            case 1:
                ((CirclePresenter) owner).listener.onCircleChat((Circle) circle);
                break;
            default:
                throw null;
        }
    }
}
