/*
 * Delivers hand-built messaging intents by starting MyFirebaseMessagingService with the
 * MESSAGING_EVENT action, then inspects Robolectric's NotificationManager. The test needs no
 * server and does not extend BackendTest. A notification push must be posted under id 12 with its
 * title, body and an intent that opens MainActivity. A push with a type extra, or one carrying
 * only data, must post nothing.
 */
package com.calterex.sysavio.service.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calterex.sysavio.ui.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J59 a push message shows its notification, which opens Main; typed and data-only pushes show none. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void notificationPushIsShownAndOpensMain() {
        deliver(new Intent().putExtra("gcm.notification.title", "Hello").putExtra("gcm.notification.body", "Ann checked in"));
        // Expects id 12; under any other id this returns null and the next line fails.
        Notification shown = shadowOf(notifications()).getNotification(12);
        assertEquals("Hello", shadowOf(shown).getContentTitle().toString());
        assertEquals("Ann checked in", shadowOf(shown).getContentText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void typedAndDataOnlyPushesShowNoNotification() {
        deliver(new Intent().putExtra("type", "chat").putExtra("gcm.notification.title", "Hi")
                .putExtra("gcm.notification.body", "new message"));
        // Nothing is cleared between the two deliveries, so the one empty check covers both of
        // them.
        deliver(new Intent().putExtra("circle", "Family"));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    private static void deliver(Intent push) {
        push.setAction("com.google.firebase.MESSAGING_EVENT");
        // setAction gives the intent the action the messaging service receives pushes under.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
