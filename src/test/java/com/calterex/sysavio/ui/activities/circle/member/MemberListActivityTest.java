/*
 * One scenario on the member list, seen as Hal, owner of "Team", with Ivy joined. The circle
 * passed in the intent is the client model parsed from the my_circles response, and
 * AddressResolver.currentUserId is set to Hal so that his own row comes first. The steps act on
 * the same two rows in order: make Ivy admin, open her chat, dial her, then leave the circle,
 * which finishes the screen.
 */
package com.calterex.sysavio.ui.activities.circle.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.delegates.AddressResolver;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.backend.Backend;
import com.calterex.sysavio.data.db.model.Circle;
import com.calterex.sysavio.data.db.model.Member;
import com.calterex.sysavio.ui.activities.message.chat.ChatActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J17, J18, J19, J22: an admin sees the members, makes one admin, chats with and calls them, then leaves. */
@RunWith(RobolectricTestRunner.class)
public class MemberListActivityTest extends BackendTest {

    @Test
    public void adminActsOnAMemberThenLeaves() throws Exception {
        // Ivy signs up first, so Hal, who signs up last, is the signed-in user.
        int friend = signUp("5550152", "Ivy", "secret9").get("id").getAsInt();
        JsonObject owner = signUp("5550151", "Hal", "secret8");
        int ownerId = owner.get("id").getAsInt();
        Backend.Circle kept = createCircle(owner, "Team");
        // The intent extra must be the client Circle model, so the backend's JSON is parsed into
        // it with Gson.
        Circle circle = new Gson().fromJson(call("my_circles/" + ownerId, null).getAsJsonArray("existingCircles").get(0), Circle.class);
        call("join_circle", "user_id=" + friend + "&invitation_code=" + kept.code);
        // Sets the static id of the current user, which decides which row is the viewer's own.
        AddressResolver.currentUserId = ownerId;

        MemberListActivity activity = Robolectric.buildActivity(MemberListActivity.class,
                new Intent().putExtra("intent_circle", circle)).setup().get();
        waitUntil(() -> activity.getMemberList().size() == 2);
        RecyclerView list = laidOut(activity.findViewById(R.id.rvCircleMembers));
        View mine = list.getChildAt(0), theirs = list.getChildAt(1);
        assertEquals("Ivy", ((TextView) theirs.findViewById(R.id.tvMemberName)).getText().toString());
        // The viewer's own row hides the call and message group.
        assertEquals(View.GONE, mine.findViewById(R.id.gpMemberCallOrMessage).getVisibility());
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.ivMemberUserType).getVisibility());

        theirs.findViewById(R.id.ivMemberUserType).performClick();
        waitUntil(() -> "Role updated".equals(ShadowToast.getTextOfLatestToast()));
        // Ivy is the second member in the backend's list because she joined after the owner.
        assertEquals("admin", kept.members.get(1).type);

        theirs.findViewById(R.id.ivMemberMessage).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(friend, ((Member) chat.getSerializableExtra("intent_chat_member")).getUserId());
        // Builds the dial intent that tapping call is expected to start, with Ivy's number
        // prefixed by "+".
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+5550152"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        // Registers a handler for the dial intent, so the package manager can resolve it in the
        // test.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        theirs.findViewById(R.id.ivMemberCall).performClick();
        // Only the data URI is compared, so the test does not depend on other fields of the
        // intent.
        assertEquals(dial.getData(), shadowOf(activity).getNextStartedActivity().getData());

        activity.findViewById(R.id.btnLeaveThisCircle).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("You left Team", ShadowToast.getTextOfLatestToast());
        // After leaving, the owner is gone from the backend's member list.
        assertTrue(kept.members.stream().noneMatch(m -> m.userId == ownerId));
    }
}
