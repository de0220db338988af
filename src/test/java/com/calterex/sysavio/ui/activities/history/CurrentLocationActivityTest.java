/*
 * Tests the friend location screen, which shows a friend's current details, today's history list,
 * a map marker, and a popup to call or text the friend. open() passes a Friend with fixed contact
 * and position data and the given id. map() waits for the screen's map fragment to hand over its
 * GoogleMap. The tests seed the server through signUp and call: with a known friend the history
 * fills in, an unknown id gives an error toast, and being offline gives a different toast. The
 * marker test builds Friends from the server's circle_friends response so the screen receives them
 * the way the home list passes them.
 */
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
import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Friend;
import com.calterex.sysavio.ui.activities.profile.EditProfileActivityTest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;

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

    /**
     * Every field is fixed except the id. Tests pass either a real server id or 999, which matches
     * no user.
     */
    private static CurrentLocationActivity open(int friendId) {
        Friend bob = new Friend(friendId, "Bob", "15552001", "", "51.5", "-0.12", "10 Downing St, London", 45);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrentLocationActivity.class)
                .putExtra("intent_friend_history", bob);
        return Robolectric.buildActivity(CurrentLocationActivity.class, intent).setup().get();
    }

    /** The map the screen draws on. */
    private static GoogleMap map(CurrentLocationActivity activity) {
        // A one-element array lets the callback store the map, since a lambda may only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.currentMap)).getMapAsync(ready -> map[0] = ready);
        // getMapAsync delivers the map later, so the helper waits before returning it.
        waitUntil(() -> map[0] != null);
        return map[0];
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCurrentPositionAndTodaysHistory() throws Exception {
        JsonObject bob = signUp("15552001", "Bob", "secret1");
        // The position post and the check-in give the history list the two rows awaited below.
        call("transpond", "user_id=" + bob.get("id") + "&lat=51.5&long=-0.12&bat_pct=45");
        call("check_in", "user_id=" + bob.get("id") + "&title=Cafe&address=1+High+St");
        CurrentLocationActivity activity = open(bob.get("id").getAsInt());
        assertEquals("Bob", text(activity.getWindow().getDecorView(), ViewIds.tvFriendHisName));
        // The address is shown prefixed with Near and cut at the first comma of the Friend's
        // address.
        assertEquals("Near 10 Downing St", text(activity.getWindow().getDecorView(), ViewIds.tvFriendHisAddress));
        // The battery value 45 comes from the Friend extra, not from the server post, and is shown
        // with a percent sign.
        assertEquals("45%", text(activity.getWindow().getDecorView(), ViewIds.tvFriendHisBattery));

        RecyclerView history = activity.findViewById(ViewIds.rvFriendHistory);
        waitUntil(() -> history.getChildCount() == 2);
        // The check-in, posted after the position, is the first row, showing its title.
        assertEquals("Cafe", text(history.getChildAt(0), ViewIds.tvFriendHistoryAddress));
        assertEquals(View.GONE, activity.findViewById(ViewIds.llFriendLoading).getVisibility());
    }

    /** Friends as the home list hands them on: Cara has uploaded a picture, Bob has none. */
    @Test
    public void marksTheFriendAndMovesTheCameraThere() throws Exception {
        JsonObject cara = signUp("15552002", "Cara", "secret1");
        // Uploads a picture as a data URL, so one friend has a profile picture and the other has
        // none. Both must still get a marker.
        call("update_profile", "phone=15552002&profilePicture=" + URLEncoder.encode("data:image/png;base64," + EditProfileActivityTest.PNG, "UTF-8"));
        JsonObject ann = annWithBob("15552003", "15552004");
        // The extra user joins the same circle with that circle's invitation code, so the
        // signed-in user ends up with two friends.
        call("join_circle", "user_id=" + cara.get("id") + "&invitation_code=" + lastCircle().code);
        for (int id : new int[] {cara.get("id").getAsInt(), serverUser("15552004").id}) {
            // Both friends post the same position and battery, so every marker and camera check
            // expects one point.
            call("transpond", "user_id=" + id + "&lat=48.85&long=2.35&bat_pct=60");
        }
        JsonArray friends = call("circle_friends/" + ann.get("id") + "/1/10", null).getAsJsonArray("circleFriends");
        assertEquals(2, friends.size());
        for (JsonElement row : friends) {
            // Each JSON row becomes the Friend the screen receives, and each friend gets its own
            // activity and map.
            Friend friend = new Gson().fromJson(row, Friend.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrentLocationActivity.class).putExtra("intent_friend_history", friend);
            GoogleMap map = map(Robolectric.buildActivity(CurrentLocationActivity.class, intent).setup().get());
            // Each screen gets one marker, titled with the friend's name at the posted point, with
            // the camera centred on it whether or not the friend has a picture.
            waitUntil(() -> map.markers.size() == 1);
            MarkerOptions marker = map.markers.get(0);
            assertEquals(friend.getName(), marker.getTitle());
            assertEquals(new LatLng(48.85, 2.35), marker.getPosition());
            assertEquals(new LatLng(48.85, 2.35), map.getCameraPosition().target);
        }
    }

    @Test
    public void unknownFriendAndOfflineHistoryShowErrors() {
        // Id 999 matches no server user. The history request is refused with a User not found
        // toast, and the loading view is hidden.
        CurrentLocationActivity activity = open(999);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(ViewIds.llFriendLoading).getVisibility());
        // Offline, the same request fails without a server answer and shows a different toast. The
        // loading view must be hidden in both cases.
        offline();
        CurrentLocationActivity offline = open(999);
        waitUntil(() -> "Failed to load history".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, offline.findViewById(ViewIds.llFriendLoading).getVisibility());
    }

    @Test
    public void optionPopupCallsOrTextsTheFriend() {
        CurrentLocationActivity activity = open(999);
        activity.findViewById(ViewIds.ivFriendHisOption).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Where's Bob", text(popup.getWindow().getDecorView(), ViewIds.tvWhereUserName));

        // A dialer is registered so the tel: dial intent resolves in the test package manager. The
        // call option's started intent is then checked by its data.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer.example";
        dialer.activityInfo.name = "Dialer";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+15552001")), dialer);
        popup.findViewById(ViewIds.tvPopupCall).performClick();
        // The number gains a leading plus sign over the Friend's phone: 15552001 becomes
        // +15552001.
        assertEquals("tel:+15552001", shadowOf(activity).getNextStartedActivity().getDataString());
        popup.findViewById(ViewIds.tvPopupSendMessage).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        // Texting uses SENDTO with an smsto: URI built from the same plus-prefixed number.
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+15552001", sms.getDataString());
    }
}
