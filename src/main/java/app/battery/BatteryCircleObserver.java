/*
 * Refills the activity's shared circles list from each successful circle response. Null responses
 * are ignored, any non-null response hides the loading view, and a non-200 status leaves the
 * previous circles in place.
 */
package app.battery;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.di.ViewIds;

import com.calterex.sysavio.data.network.responses.CircleResponse;
import com.calterex.sysavio.ui.activities.battery.BatteryActivity;

public final class BatteryCircleObserver<T> implements Observer<CircleResponse> {
    public final BatteryActivity activity;

    public BatteryCircleObserver(BatteryActivity batteryActivity) {
        this.activity = batteryActivity;
    }

    @Override
    public final void onChanged(CircleResponse circleResponse) {
        if (circleResponse != null) {
            Object loadingView = this.activity.findCachedViewById(ViewIds.llBatteryLoading);
            ((LinearLayout) loadingView).setVisibility(8);
            if (circleResponse.getStatus() == 200) {
                // Clearing first makes each response a replacement rather than an append, so
                // repeated responses do not duplicate circles.
                this.activity.circles.clear();
                this.activity.circles.addAll(circleResponse.getCircles());
            }
        }
    }
}
