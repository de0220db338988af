/*
 * Robolectric tests that drive the battery-alert screen against the backend that BackendTest
 * provides. Each test first seeds users with annWithBob, then opens the screen through
 * openAndPickCircle. That helper waits for the circles, picks the first one from the dialog and
 * waits until exactly one member row appears; row and alertIcon then read that row. The toggle
 * test checks the icon, the value the server stored and a fresh screen, then goes offline to check
 * both failure toasts.
 */
package com.calterex.sysavio.ui.activities.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Circle;
import com.calterex.sysavio.ui.activities.invite.InviteCodeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J43-J45: a circle's battery-alert settings, toggling one, inviting to the circle. */
@RunWith(RobolectricTestRunner.class)
public class BatteryActivityTest extends BackendTest {

    /** Opens the screen and picks the first circle from the circle dialog; returns once its members show. */
    private static BatteryActivity openAndPickCircle() {
        // setup() takes the activity through create, start and resume, so loading the circles has
        // begun, but the result arrives later.
        BatteryActivity battery = Robolectric.buildActivity(BatteryActivity.class).setup().get();
        // Waits for the circle list first, so the dialog opened by the next click has an entry to
        // pick.
        waitUntil(() -> !battery.circles.isEmpty());
        battery.findViewById(ViewIds.tvBatteryCircleName).performClick();
        pickFirstInListDialog();
        RecyclerView members = battery.findViewById(ViewIds.rvBattery);
        // The adapter may still be null before the members load, so it is checked before the
        // count; the count of 1 is the single member row the tests read.
        waitUntil(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 1);
        return battery;
    }

    private static RecyclerView.ViewHolder row(BatteryActivity battery) {
        // The list is laid out first so that adapter position 0 has a bound view holder to return.
        return laidOut(battery.findViewById(ViewIds.rvBattery)).findViewHolderForAdapterPosition(0);
    }

    private static int alertIcon(BatteryActivity battery) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons can be
        // compared against R.drawable constants.
        return shadowOf(((ImageView) row(battery).itemView.findViewById(ViewIds.ivBatAlertType)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsEachMembersAlertForThePickedCircle() throws Exception {
        annWithBob("5558800", "5558801");
        BatteryActivity battery = openAndPickCircle();
        assertEquals("Family", ((TextView) battery.findViewById(ViewIds.tvBatteryCircleName)).getText().toString());
        assertEquals("Bob", ((TextView) row(battery).itemView.findViewById(ViewIds.tvBatAlertFriendName)).getText().toString());
        // A fresh member's alert starts off, shown by the disabled icon.
        assertEquals(R.drawable.ic_admin_disabled, alertIcon(battery));
    }

    @Test
    public void togglesAMembersAlert() throws Exception {
        JsonObject ann = annWithBob("5559900", "5559901");
        BatteryActivity battery = openAndPickCircle();
        row(battery).itemView.findViewById(ViewIds.ivBatAlertType).performClick();
        // The toggle reaches the server asynchronously, so the test waits for the icon to flip
        // before reading the stored value.
        waitUntil(() -> alertIcon(battery) == R.drawable.ic_admin_enebled);
        // Reads the stored settings straight from the backend, keyed by Ann's id and the picked
        // circle's id.
        JsonObject settings = call("battery_alert_settings/" + ann.get("id") + "/" + battery.circles.get(0).getId(), null);
        assertEquals(1, settings.getAsJsonArray("batAlertList").get(0).getAsJsonObject().get("alert_on").getAsInt());
        // A second screen reloads from the server, so the enabled icon here proves that the change
        // was stored and not only drawn.
        BatteryActivity again = openAndPickCircle();
        assertEquals(R.drawable.ic_admin_enebled, alertIcon(again));
        // Once offline, a toggle and a reload each fail with their own toast text.
        offline();
        row(again).itemView.findViewById(ViewIds.ivBatAlertType).performClick();
        waitUntil(() -> "Failed change status".equals(ShadowToast.getTextOfLatestToast()));
        again.findViewById(ViewIds.tvBatteryCircleName).performClick();
        pickFirstInListDialog();
        waitUntil(() -> "Failed to load battery alerts".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offlineCirclesShowAnErrorAndEndTheLoading() throws Exception {
        signUp("5550992", "Ann", "secret1");
        offline();
        BatteryActivity battery = Robolectric.buildActivity(BatteryActivity.class).setup().get();
        waitUntil(() -> "Failed to load circles".equals(ShadowToast.getTextOfLatestToast()));
        // The loading panel must be hidden even when the circles request fails.
        assertEquals(View.GONE, battery.findViewById(ViewIds.llBatteryLoading).getVisibility());
    }

    @Test
    public void invitesToThePickedCircle() throws Exception {
        annWithBob("5550990", "5550991");
        BatteryActivity battery = openAndPickCircle();
        battery.findViewById(ViewIds.btnInviteMember).performClick();
        // The shadow records the started intent instead of launching it, so its target and extras
        // can be checked.
        Intent invite = shadowOf(battery).getNextStartedActivity();
        assertEquals(InviteCodeActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("Family", ((Circle) invite.getSerializableExtra("intent_circle")).getCircleName());
    }
}
