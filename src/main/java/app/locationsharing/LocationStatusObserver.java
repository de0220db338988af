/*
 * Reacts to location status updates by storing in the activity whether sharing is on, swapping the
 * toggle icon to match, and hiding the location sharing group; null updates are ignored and change
 * nothing.
 */
package app.locationsharing;

import android.util.Log;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.network.responses.LocationStatusResponse;
import com.calterex.sysavio.ui.activities.locationsharing.LocationSharingActivity;

import app.di.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class LocationStatusObserver<T> implements Observer<LocationStatusResponse> {

    public final LocationSharingActivity activity;

    public LocationStatusObserver(LocationSharingActivity locationSharingActivity) {
        this.activity = locationSharingActivity;
    }

    @Override
    public final void onChanged(LocationStatusResponse locationStatusResponse) {
        if (locationStatusResponse != null) {
            Log.d("LocationSharing", "LocationStatus: " + locationStatusResponse);
            // A status of 1 turns sharing on; any other value, such as 0 or 2, turns it off and
            // shows the block icon.
            this.activity.sharing = locationStatusResponse.getLocShareStatus() == 1;
            ((ImageView) this.activity._$_findCachedViewById(ViewIds.ivLocationSharingToggle)).setImageResource(this.activity.sharing ? R.drawable.baseline_check_circle_outline_24 : R.drawable.baseline_block_24);
            Group group = (Group) this.activity._$_findCachedViewById(ViewIds.gpLocationSharing);
            Intrinsics.checkExpressionValueIsNotNull(group, "gpLocationSharing");
            // 8 is View.GONE, so the group is hidden after each non-null update, whatever the
            // status value.
            group.setVisibility(8);
        }
    }
}
