/*
 * Tests the join screen with three inputs in a row: an empty code, an unknown code and the real
 * one. After each refusal the screen stays open, the submit button is enabled again and the
 * loading group is hidden, so the same screen can still join. The final join is checked through
 * its toast and the backend's member list.
 */
package com.calterex.sysavio.ui.activities.circle.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J14: joining a circle with its invite code; an empty or wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
public class JoinCircleActivityTest extends BackendTest {

    @Test
    public void joinsWithTheCodeAfterTheRefusals() throws Exception {
        Backend.Circle circle = createCircle(signUp("5550131", "Eve", "secret5"), "Team");
        // Fay signs up after Eve, so the screen joins as her; her id is kept to find her in the
        // members.
        int joiner = signUp("5550132", "Fay", "secret6").get("id").getAsInt();
        JoinCircleActivity activity = Robolectric.buildActivity(JoinCircleActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.otpView);
        View submit = activity.findViewById(R.id.btnJoinCircleSubmit);

        submit.performClick();
        waitUntil(() -> "Enter invite code".equals(ShadowToast.getTextOfLatestToast()));
        code.setText("ZZZZZZ");
        submit.performClick();
        waitUntil(() -> "Invalid invitation code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertTrue(submit.isEnabled());
        // A refused join must not leave the loading group on screen.
        assertEquals(View.GONE, activity.findViewById(R.id.gpJoinCircleLoading).getVisibility());

        code.setText(circle.code);
        submit.performClick();
        waitUntil(activity::isFinishing);
        assertEquals("Joined Team", ShadowToast.getTextOfLatestToast());
        // The joiner is added to the backend circle with the role "member".
        assertTrue(circle.members.stream().anyMatch(m -> m.userId == joiner && m.type.equals("member")));
    }
}
