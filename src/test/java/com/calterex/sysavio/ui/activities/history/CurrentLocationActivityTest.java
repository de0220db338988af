package com.calterex.sysavio.ui.activities.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.data.db.model.Friend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J33: a friend's current position and the places they were today; J32: call or text them from there. */
@RunWith(RobolectricTestRunner.class)
public class CurrentLocationActivityTest extends BackendTest {

    private static CurrentLocationActivity open(int friendId) {
        Friend bob = new Friend(friendId, "Bob", "15552001", "", "51.5", "-0.12", "10 Downing St, London", 45);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrentLocationActivity.class)
                .putExtra("intent_friend_history", bob);
        return Robolectric.buildActivity(CurrentLocationActivity.class, intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCurrentPositionAndTodaysHistory() throws Exception {
        JsonObject bob = signUp("15552001", "Bob", "secret1");
        call("transpond", "user_id=" + bob.get("id") + "&lat=51.5&long=-0.12&bat_pct=45");
        call("check_in", "user_id=" + bob.get("id") + "&title=Cafe&address=1+High+St");
        CurrentLocationActivity activity = open(bob.get("id").getAsInt());
        assertEquals("Bob", text(activity.getWindow().getDecorView(), ViewIds.tvFriendHisName));
        assertEquals("Near 10 Downing St", text(activity.getWindow().getDecorView(), ViewIds.tvFriendHisAddress));
        assertEquals("45%", text(activity.getWindow().getDecorView(), ViewIds.tvFriendHisBattery));

        RecyclerView history = activity.findViewById(ViewIds.rvFriendHistory);
        waitUntil(() -> history.getChildCount() == 2);
        assertEquals("Cafe", text(history.getChildAt(0), ViewIds.tvFriendHistoryAddress));
        assertEquals(View.GONE, activity.findViewById(ViewIds.llFriendLoading).getVisibility());
    }

    @Test
    public void unknownFriendShowsTheServerMessage() {
        CurrentLocationActivity activity = open(999);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(ViewIds.llFriendLoading).getVisibility());
    }

    @Test
    public void optionPopupCallsOrTextsTheFriend() {
        CurrentLocationActivity activity = open(999);
        activity.findViewById(ViewIds.ivFriendHisOption).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Where's Bob", text(popup.getWindow().getDecorView(), ViewIds.tvWhereUserName));

        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer.example";
        dialer.activityInfo.name = "Dialer";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+15552001")), dialer);
        popup.findViewById(ViewIds.tvPopupCall).performClick();
        assertEquals("tel:+15552001", shadowOf(activity).getNextStartedActivity().getDataString());
        popup.findViewById(ViewIds.tvPopupSendMessage).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+15552001", sms.getDataString());
    }
}
