/*
 * Click handler for the main screen's navigation drawer. Every mode looks up the DrawerLayout by
 * its cached view id and closes it from the start edge, and modes 1 and 2 then start an activity
 * for creating or joining a circle. The activity is stored as Object and cast on each click.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.di.ViewIds;
import com.calterex.sysavio.ui.activities.circle.create.CreateCircleActivity;
import com.calterex.sysavio.ui.activities.circle.join.JoinCircleActivity;
import com.calterex.sysavio.ui.activities.main.MainActivity;

// Mode 0 closes an open drawer, modes 1 and 2 close it and open the create or join circle screen.
public final class MainDrawerClickListener implements View.OnClickListener {
    public final int mode;
    public final Object activity;

    public MainDrawerClickListener(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Activity host;
        switch (this.mode) {
            case 0:
                // Only this mode checks whether the drawer is open first; the other modes close it
                // unconditionally before navigating.
                if (((DrawerLayout) ((MainActivity) activity).findCachedViewById(ViewIds.drawerLayout)).isDrawerOpen(GravityCompat.START)) {
                    ((DrawerLayout) ((MainActivity) activity).findCachedViewById(ViewIds.drawerLayout)).closeDrawer(GravityCompat.START);
                }
                break;
            case 1:
                ((DrawerLayout) ((MainActivity) activity).findCachedViewById(ViewIds.drawerLayout)).closeDrawer(GravityCompat.START);
                host = (MainActivity) activity;
                // Uses an explicit intent for the create screen, with the main activity as the
                // context.
                host.startActivity(new Intent(host, CreateCircleActivity.class));
                break;
            case 2:
                ((DrawerLayout) ((MainActivity) (activity)).findCachedViewById(ViewIds.drawerLayout)).closeDrawer(GravityCompat.START);
                host = (MainActivity) activity;
                host.startActivity(new Intent(host, JoinCircleActivity.class));
                break;
            default:
                // Modes other than 0, 1 and 2 throw a NullPointerException on click.
                throw null;
        }
    }
}
