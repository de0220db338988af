/*
 * Reacts to each battery-alert response. A null value is ignored, and any non-null value hides the
 * loading view. Status 200 shows the list, filled with one BatteryAlertFriendItem per alert. Any
 * other status shows the empty view instead. Each successful response builds a new GroupAdapter
 * and layout manager and replaces those on the RecyclerView, so rows from earlier responses are
 * not kept.
 */
package app.battery;

import android.util.Log;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;

import com.calterex.sysavio.data.db.model.BatteryAlert;
import com.calterex.sysavio.data.groupie.BatteryAlertFriendItem;
import com.calterex.sysavio.data.network.responses.BatteryAlertResponse;
import com.calterex.sysavio.ui.activities.battery.BatteryActivity;
import com.xwray.groupie.GroupAdapter;

import java.util.ArrayList;
import java.util.List;

public final class BatteryAlertObserver<T> implements Observer<BatteryAlertResponse> {
    public final BatteryActivity activity;

    public BatteryAlertObserver(BatteryActivity batteryActivity) {
        this.activity = batteryActivity;
    }

    @Override
    public final void onChanged(BatteryAlertResponse batteryAlertResponse) {
        if (batteryAlertResponse != null) {
            Log.d("BatteryActivity", "Response: " + batteryAlertResponse);
            // Loading is hidden before the status check, so it disappears on failures as well as
            // successes.
            Object loadingView = this.activity.findCachedViewById(ViewIds.llBatteryLoading);
            ((LinearLayout) loadingView).setVisibility(8);
            if (batteryAlertResponse.getStatus() == 200) {
                Object emptyView = this.activity.findCachedViewById(ViewIds.llEmptyBattery);
                ((LinearLayout) emptyView).setVisibility(8);
                Object batteryList = this.activity.findCachedViewById(ViewIds.rvBattery);
                ((RecyclerView) batteryList).setVisibility(0);
                // With status 200 and an empty alert list, the RecyclerView is still shown, now
                // with no rows, and the empty view stays hidden.
                List<BatteryAlert> batAlertList = batteryAlertResponse.getBatAlertList();
                Log.d("BatteryActivity", "batteryAlerts: " + batAlertList.size());
                GroupAdapter adapter = new GroupAdapter<>();
                ArrayList<BatteryAlertFriendItem> items = new ArrayList<>(d.f.a.a.d.n.u.b.a(batAlertList, 10));
                for (BatteryAlert alert : batAlertList) {
                    // Every row shares the activity's circleListener.
                    items.add(new BatteryAlertFriendItem(alert, this.activity.circleListener));
                }
                adapter.addAll(items);
                RecyclerView recyclerView = (RecyclerView) this.activity.findCachedViewById(ViewIds.rvBattery);
                recyclerView.setLayoutManager(new LinearLayoutManager(this.activity.getApplicationContext()));
                // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own
                // size, so it can skip relayout of its bounds.
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);
                return;
            }
            // Any status other than 200, including other 2xx codes, swaps the list for the empty
            // view.
            Object batteryList = this.activity.findCachedViewById(ViewIds.rvBattery);
            ((RecyclerView) batteryList).setVisibility(8);
            Object emptyView = this.activity.findCachedViewById(ViewIds.llEmptyBattery);
            ((LinearLayout) emptyView).setVisibility(0);
        }
    }
}
