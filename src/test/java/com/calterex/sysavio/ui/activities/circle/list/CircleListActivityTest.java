/*
 * Tests the list of the user's circles. With a family circle and a school circle, two rows show
 * with name and member count; tapping the school row starts SchoolActivity and the family row's
 * chat icon starts ChatActivity, each with the circle as an extra. A stored user whose id the
 * backend does not know gets the "User not found" toast, and the list is hidden.
 */
package com.calterex.sysavio.ui.activities.circle.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Circle;
import com.calterex.sysavio.ui.activities.circle.school.SchoolActivity;
import com.calterex.sysavio.ui.activities.message.chat.ChatActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J16: my circles with their member counts; a row opens the circle, the chat icon its chat. */
@RunWith(RobolectricTestRunner.class)
public class CircleListActivityTest extends BackendTest {

    @Test
    public void listsMyCirclesAndOpensThem() throws Exception {
        JsonObject gil = signUp("5550141", "Gil", "secret7");
        createCircle(gil, "Family");
        // The school circle is made through a direct backend call with a form-encoded body, with
        // the same user as owner.
        call("create_school", "user_id=" + gil.get("id") + "&circle_name=Oak&danger_distance=3");
        CircleListActivity activity = Robolectric.buildActivity(CircleListActivity.class).setup().get();
        // Waits on the activity's loaded circles before laying out the list.
        waitUntil(() -> activity.circles.size() == 2);
        RecyclerView list = laidOut(activity.findViewById(R.id.rvCircles));
        assertEquals(2, list.getChildCount());
        // The school circle is the second row, after the family circle created first.
        View school = list.getChildAt(1);
        assertEquals("Oak", ((TextView) school.findViewById(R.id.tvCircleItemName)).getText().toString());
        // The owner is its only member, so the count reads "1 member" in the singular.
        assertEquals("1 member", ((TextView) school.findViewById(R.id.tvCircleItemMembers)).getText().toString());

        school.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchoolActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Oak", ((Circle) opened.getSerializableExtra("intent_circle")).getCircleName());
        list.getChildAt(0).findViewById(R.id.ivCircleChat).performClick();
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Family", ((Circle) opened.getSerializableExtra("intent_chat_circle")).getCircleName());
    }

    @Test
    public void aRefusalHidesTheListAndShowsTheMessage() {
        // Id 999 belongs to no signed-up user, so the backend refuses the request.
        prefs().edit().putString("pref_user", "{\"id\":999}").commit();
        CircleListActivity activity = Robolectric.buildActivity(CircleListActivity.class).setup().get();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.rvCircles).getVisibility());
    }
}
