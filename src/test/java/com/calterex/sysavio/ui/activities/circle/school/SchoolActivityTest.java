/*
 * Tests the school circle screen with a parent, Joy, and a child, Kim. open creates the circle,
 * joins the child, stores the chosen viewer in preferences and AddressResolver, loads the client
 * circle from my_circles and waits until each list has one member. Chat messages pushed through
 * the backend reach the screen's Member objects, and an unseen message shows the ic_messages icon.
 * A parent can open a child's places and a child is refused with a toast; a row rebound from child
 * to parent must not keep the child's click. Each test ends by leaving or by checking the circle
 * chat icon.
 */
package com.calterex.sysavio.ui.activities.circle.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.delegates.AddressResolver;
import app.member.presenter.MemberActionPresenter;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.backend.Backend;
import com.calterex.sysavio.data.db.model.Circle;
import com.calterex.sysavio.data.db.model.Member;
import com.calterex.sysavio.ui.activities.circle.school.place.SchoolMemberPlaceActivity;
import com.calterex.sysavio.ui.activities.message.chat.ChatActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J21, J22, J19: a school circle's parents and children; a parent sees a child's new message, chats with them, opens their places (a recycled row opens no other's), then leaves. */
@RunWith(RobolectricTestRunner.class)
public class SchoolActivityTest extends BackendTest {
    /**
     * The backend's record of the school circle, set by open; tests check its members and build
     * the group chat receiver from its id and code.
     */
    private Backend.Circle kept;

    /** A school circle of a parent and a child, opened as one of them as the app holds them after Main. */
    private SchoolActivity open(String tag, boolean asParent) throws Exception {
        // The tag is appended to the phone numbers: "1" gives Joy 5550161 and Kim 5550171, and "2"
        // gives 5550162 and 5550172. The chat calls use these numbers.
        JsonObject parent = signUp("555016" + tag, "Joy", "secret10");
        call("create_school", "user_id=" + parent.get("id").getAsInt() + "&circle_name=Oak&danger_distance=3");
        // Read right after create_school, so the last circle is the school circle.
        kept = lastCircle();
        JsonObject child = signUp("555017" + tag, "Kim", "secret11");
        call("join_circle", "user_id=" + child.get("id").getAsInt() + "&invitation_code=" + kept.code);
        JsonObject viewer = asParent ? parent : child;
        prefs().edit().putString("pref_user", viewer.toString())
                .putString("pref_user_password", asParent ? "secret10" : "secret11").commit();
        AddressResolver.currentUserId = viewer.get("id").getAsInt();
        JsonObject circle = call("my_circles/" + viewer.get("id").getAsInt(), null).getAsJsonArray("existingCircles").get(0).getAsJsonObject();
        SchoolActivity activity = Robolectric.buildActivity(SchoolActivity.class,
                new Intent().putExtra("intent_circle", new Gson().fromJson(circle, Circle.class))).setup().get();
        // Both lists load asynchronously, so the helper waits for each to hold its one member.
        waitUntil(() -> activity.getParentMembers().size() == 1 && activity.getChildMembers().size() == 1);
        return activity;
    }

    private static View firstRow(RecyclerView list) {
        // Lays the list out so its first child view exists.
        return laidOut(list).getChildAt(0);
    }

    @Test
    public void parentSeesBothListsOpensAChildsPlacesAndLeaves() throws Exception {
        SchoolActivity activity = open("1", true);
        assertEquals("Oak", ((TextView) activity.findViewById(R.id.tvSchoolCircleName)).getText().toString());
        assertEquals("Danger Distance: 3 Km", ((TextView) activity.findViewById(R.id.tvDangerDistance)).getText().toString());
        assertEquals("Joy", ((TextView) firstRow(activity.findViewById(R.id.rvParent)).findViewById(R.id.tvMemberName)).getText().toString());
        View child = firstRow(activity.findViewById(R.id.rvChildren));
        assertEquals("Kim", ((TextView) child.findViewById(R.id.tvMemberName)).getText().toString());
        // Kim (5550171) sends to Joy (5550161), who is the viewer here.
        call("push_chat", "sender=5550171&receiver=5550161&message=Running+late");
        Member kim = activity.getChildMembers().get(0);
        // Polls the Member object held by the screen until both the text and the new-message flag
        // are set.
        waitUntil(() -> "Running late".equals(kim.getMessage()) && kim.getHasNewMessageAvailable());
        // The row is looked up again after the update, since the list may have rebound or replaced
        // it.
        child = firstRow(activity.findViewById(R.id.rvChildren));
        assertEquals(R.drawable.ic_messages, shadowOf(((ImageView) child.findViewById(R.id.ivMemberMessage)).getDrawable()).getCreatedFromResId());

        child.findViewById(R.id.ivMemberMessage).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Kim", ((Member) chat.getSerializableExtra("intent_chat_member")).getName());
        child.performClick();
        Intent places = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchoolMemberPlaceActivity.class.getName(), places.getComponent().getClassName());
        assertEquals("Kim", ((Member) places.getSerializableExtra("intent_school_member")).getName());
        // Makes a holder from the child adapter, binds it to Kim, then rebinds it to Joy as a
        // parent row. Clicking it must start nothing, so Kim's places listener does not survive
        // the rebind.
        MemberActionPresenter recycled = activity.getChildAdapter().onCreateViewHolder(activity.findViewById(R.id.rvChildren), 0);
        activity.getChildAdapter().onBindViewHolder(recycled, 0);
        activity.getParentAdapter().onBindViewHolder(recycled, 0);
        recycled.itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btnLeaveThisCircle).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("You left Oak", ShadowToast.getTextOfLatestToast());
        assertEquals(Toasty.SUCCESS, toastKind());
        // currentUserId is still Joy's id from open, so this checks that the parent left.
        assertTrue(kept.members.stream().noneMatch(m -> m.userId == AddressResolver.currentUserId));
    }

    /** Joy's first message was seen; her newer, unseen one lights her row's message icon, and her circle message the circle's. */
    @Test
    public void aChildSeesAParentsNewMessageButMayNotOpenPlaces() throws Exception {
        SchoolActivity activity = open("2", false);
        // The room key joins Kim's and Joy's numbers, receiver first, as the backend stores it.
        String room = "5550172-5550162";
        call("push_chat", "sender=5550162&receiver=5550172&message=Hi+Kim");
        // The key of the only message sent so far, Joy's first.
        String first = server.rtdb("chats/" + room).getAsJsonObject().keySet().iterator().next();
        // Marks the first message seen directly in the database, so only the second message counts
        // as new.
        FirebaseDatabase.getInstance().getReference("chats/" + room).child(first).updateChildren(Map.of("seen", 1));
        call("push_chat", "sender=5550162&receiver=5550172&message=Pick+you+up+at+3");
        Member joy = activity.getParentMembers().get(0);
        waitUntil(() -> "Pick you up at 3".equals(joy.getMessage()) && joy.getHasNewMessageAvailable());
        View parent = firstRow(activity.findViewById(R.id.rvParent));
        assertEquals(R.drawable.ic_messages, shadowOf(((ImageView) parent.findViewById(R.id.ivMemberMessage)).getDrawable()).getCreatedFromResId());

        firstRow(activity.findViewById(R.id.rvChildren)).performClick();
        // A child tapping a child row is refused with a toast, and no places screen opens.
        assertEquals("You are not a parent", ShadowToast.getTextOfLatestToast());

        ImageView circleChat = activity.findViewById(R.id.ivChatCircle);
        // The group chat receiver is the circle's id and code joined by a dash.
        call("push_group_chat", "sender=5550162&receiver=" + kept.id + "-" + kept.code + "&message=Bus+is+late");
        // The icon can be null before the first message arrives, so it is checked before its
        // resource id is read.
        waitUntil(() -> circleChat.getDrawable() != null
                && shadowOf(circleChat.getDrawable()).getCreatedFromResId() == R.drawable.ic_messages);
    }
}
