/*
 * Builds a circle through Gson, opens InviteCodeActivity with it as the "intent_circle" extra, and
 * checks that the invite code is shown and reaches the share text. Clicking the send button starts
 * a chooser, and the chooser carries the actual send intent.
 */
package com.calterex.sysavio.ui.activities.invite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Circle;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J15: the circle's invite code is shown and handed to the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeActivityTest {

    @Test
    public void sharesTheInviteCode() {
        // The circle comes from snake_case JSON rather than a constructor, so the test also
        // depends on how Circle maps invitation_code to the code the screen reads.
        Circle circle = new Gson().fromJson("{\"id\":3,\"circle_name\":\"Home\",\"invitation_code\":\"K7QP2M\"}", Circle.class);
        InviteCodeActivity activity = Robolectric.buildActivity(InviteCodeActivity.class,
                new Intent().putExtra("intent_circle", circle)).setup().get();
        assertEquals("K7QP2M", ((TextView) activity.findViewById(R.id.tvInviteCode)).getText().toString());
        activity.findViewById(R.id.btnSendCode).performClick();
        // The chooser does not hold the text itself; the ACTION_SEND intent with the text sits
        // inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Join my GpsTracker Circle! Use my invite code K7QP2M. Download the app here:",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
