/*
 * Routes taps on the settings list: the tapped item's name is logged, then passed with each of
 * four string resources, logout, account, circles and manage subscriptions, to z.p.c.i.a, and the
 * first call that returns true picks the SettingsActivity method to run, each given the activity
 * itself.
 */
package app.settings;

import android.util.Log;
import android.view.View;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.groupie.SettingsItem;
import com.calterex.sysavio.ui.activities.settings.SettingsActivity;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;

public final class SettingsItemClickListener implements OnItemClickListener {
    public final SettingsActivity activity;

    public SettingsItemClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(Item<GroupieViewHolder> item, View view) {
        if (item == null) {
            z.p.c.i.a("item");
            throw null;
        } else if (view != null) {
            // Every item in this adapter is assumed to be a SettingsItem; any other item type
            // throws ClassCastException.
            SettingsItem settingsItem = (SettingsItem) (Object) item;
            Log.d("SettingsActivity", settingsItem.getName());
            // The branch depends on the item's name text matching a string resource, so if a
            // resource and the name stop matching, that item falls through every branch and is
            // only logged; the checks run in the order logout, account, circles, manage
            // subscriptions.
            if (z.p.c.i.a((Object) settingsItem.getName(), (Object) this.activity.getString(R.string.settings_logout))) {
                this.activity.launchBackgroundTask(this.activity);
            } else if (z.p.c.i.a((Object) settingsItem.getName(), (Object) this.activity.getString(R.string.settings_account))) {
                this.activity.openAccount(this.activity);
            } else if (z.p.c.i.a((Object) settingsItem.getName(), (Object) this.activity.getString(R.string.settings_circles))) {
                this.activity.openCircles(this.activity);
            } else if (z.p.c.i.a((Object) settingsItem.getName(), (Object) this.activity.getString(R.string.settings_manage_subs))) {
                this.activity.openManageSubscription(this.activity);
            }
        } else {
            z.p.c.i.a("<anonymous parameter 1>");
            throw null;
        }
    }
}
