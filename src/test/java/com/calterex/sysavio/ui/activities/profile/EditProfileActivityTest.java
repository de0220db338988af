/*
 * Tests the edit-profile screen against the test backend. The first test follows the photo path:
 * the edit icon starts a content picker, a small PNG written to the cache comes back as its
 * result, and the screen then starts the cropper, whose result comes from actually running
 * CropImageActivity. After name and email are set, Save must store both and a picture on the
 * server, and in the stored user preference. The second test covers the empty-name warning, a
 * refusal after the account is deleted, an offline failure that hides the loading group, and a
 * denied camera permission.
 */
package com.calterex.sysavio.ui.activities.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import app.di.ViewIds;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.R;
import com.calterex.sysavio.backend.Backend;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J55 edit the profile: name, email and a photo picked through the cropper. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest extends BackendTest {
    /** A 1x1 PNG. */
    public static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    @Test
    public void savedProfileIsHeldByTheServer() throws Exception {
        signUp("5550401", "Hal", "secret1");
        // The camera permission is granted up front, so the edit icon goes straight to the picker;
        // in the second test it is not granted, and a permission request appears instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        assertEquals("Hal", text(activity, ViewIds.etEditProfileName));
        ShadowActivity screen = shadowOf(activity);

        activity.findViewById(ViewIds.ivEditProfileEdit).performClick();
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = new File(activity.getCacheDir(), "me.png");
        // The PNG bytes are written to a real file so the cropper can open them through a file
        // URI.
        Files.write(image.toPath(), Base64.decode(PNG, Base64.DEFAULT));
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The cropper's own result code and intent, as produced by running it, are handed back to
        // the profile screen.
        screen.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        ((TextView) activity.findViewById(ViewIds.etEditProfileName)).setText("Hal Jones");
        ((TextView) activity.findViewById(ViewIds.etEditProfileEmail)).setText("hal@example.org");
        screen.clickMenuItem(R.id.actionSave);
        waitUntil(activity::isFinishing);
        Backend.User held = serverUser("5550401");
        assertEquals("Hal Jones", held.name);
        assertEquals("hal@example.org", held.email);
        // A non-empty picture shows that the cropped image reached the server.
        assertNotEquals("", held.picture);
        // The stored user preference must contain the new name, so the local copy was updated too.
        assertTrue(prefs().getString("pref_user", "").contains("Hal Jones"));
    }

    @Test
    public void emptyNameWarnsFailuresShowAndRefusedCameraCancels() throws Exception {
        int id = signUp("5550402", "Ida", "secret1").get("id").getAsInt();
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        ((TextView) activity.findViewById(ViewIds.etEditProfileName)).setText("");
        shadowOf(activity).clickMenuItem(R.id.actionSave);
        waitUntil(() -> "Please enter your name".equals(ShadowToast.getTextOfLatestToast()));
        // With the account deleted, the next save is refused with "Phone number not registered".
        call("delete_account", "user_id=" + id + "&password=secret1");
        ((TextView) activity.findViewById(ViewIds.etEditProfileName)).setText("Ida");
        shadowOf(activity).clickMenuItem(R.id.actionSave);
        waitUntil(() -> "Phone number not registered".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal keeps the screen open.
        assertFalse(activity.isFinishing());
        offline();
        shadowOf(activity).clickMenuItem(R.id.actionSave);
        waitUntil(() -> "Failed to update profile".equals(ShadowToast.getTextOfLatestToast()));
        // After the offline failure, the loading group must be hidden again.
        assertEquals(View.GONE, activity.findViewById(ViewIds.gpEditLoading).getVisibility());

        activity.findViewById(ViewIds.ivEditProfileEdit).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric shows no permission dialog, so the denial is delivered by calling the result
        // callback directly.
        activity.onRequestPermissionsResult(2011, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Cancelling, required permissions are not granted", ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
