/*
 * Tests the create-circle screen for a custom circle and a school circle. Each test signs up a
 * user through open, picks a kind of circle and checks the toolbar title. It checks that the
 * create button is enabled only while the required fields hold text, then submits. It waits for
 * the screen to finish, then checks the success toast and the kind of the Toasty toast, and reads
 * the circle the backend stored last.
 */
package com.calterex.sysavio.ui.activities.circle.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;

import es.dmoral.toasty.Toasty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J12 and J13: a custom circle and a school circle with its danger distance, made from their forms. */
@RunWith(RobolectricTestRunner.class)
public class CreateCircleActivityTest extends BackendTest {

    /**
     * Signs up first, so the screen is built with that user already signed in.
     */
    private static CreateCircleActivity open(String phone) throws Exception {
        signUp(phone, "Dee", "secret4");
        return Robolectric.buildActivity(CreateCircleActivity.class).setup().get();
    }

    @Test
    public void createsACustomCircleAndItsButtonWaitsForAName() throws Exception {
        CreateCircleActivity activity = open("5550121");
        activity.findViewById(R.id.tvCustomCircle).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.etCreateCustomCircleName).getVisibility());
        assertEquals("Create Custom Circle", ((TextView) activity.findViewById(R.id.tvToolbarTitle)).getText().toString());
        TextView name = activity.findViewById(R.id.etCreateCustomCircleName);
        View create = activity.findViewById(R.id.btnCreateCustomCircle);
        // The button follows every change to the name: enabled for "Friends", disabled again when
        // cleared, then enabled for the submit.
        name.setText("Friends");
        assertTrue(create.isEnabled());
        name.setText("");
        assertFalse(create.isEnabled());
        name.setText("Friends");
        create.performClick();
        waitUntil(activity::isFinishing);
        assertEquals("Circle created", ShadowToast.getTextOfLatestToast());
        assertEquals(Toasty.SUCCESS, toastKind());
        assertEquals("Friends", lastCircle().name);
        // A custom circle is stored with the type "family".
        assertEquals("family", lastCircle().type);
    }

    @Test
    public void createsASchoolCircleWithItsDangerDistance() throws Exception {
        CreateCircleActivity activity = open("5550122");
        activity.findViewById(R.id.ivSchoolCircle).performClick();
        assertEquals("Create School Circle", ((TextView) activity.findViewById(R.id.tvToolbarTitle)).getText().toString());
        ((TextView) activity.findViewById(R.id.etCreateSchoolCircleName)).setText("Oak School");
        View create = activity.findViewById(R.id.btnCreateSchoolCircle);
        // A name alone is not enough for a school circle; the danger distance is required as well.
        assertFalse(create.isEnabled());
        ((TextView) activity.findViewById(R.id.etCreateSchoolCircleDangerDistance)).setText("2");
        assertTrue(create.isEnabled());
        create.performClick();
        waitUntil(activity::isFinishing);
        assertEquals("Oak School", lastCircle().name);
        assertEquals("school", lastCircle().type);
        // The danger distance reaches the backend as the string "2", not as a number.
        assertEquals("2", lastCircle().dangerDistance);
        assertEquals(Toasty.SUCCESS, toastKind());
    }
}
