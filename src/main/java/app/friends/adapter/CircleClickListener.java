package app.friends.adapter;

import android.view.View;

import com.calterex.sysavio.data.db.model.Circle;

/**
 * Sends a RecentChatAdapter row click to that adapter's chatClickListener as onCircleChat with
 * the bound circle.
 */
public final class CircleClickListener implements View.OnClickListener {
    
    public final RecentChatAdapter adapter;
    public final Circle circle;

    @Override
    public final void onClick(View var1) {
        this.adapter.chatClickListener.onCircleChat(this.circle);
    }

    public CircleClickListener(RecentChatAdapter adapter, Circle circle) {
        this.adapter = adapter;
        this.circle = circle;
    }
}
