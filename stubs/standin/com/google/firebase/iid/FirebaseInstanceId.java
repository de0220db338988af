// Stand-in for firebase-iid FirebaseInstanceId: the registration token is made on the device, kept in SharedPreferences, and
// handed to the app's messaging service (onNewToken) when first made. No Google server is asked.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        Context context = ActivityThread.currentApplication();
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
            ResolveInfo service = context.getPackageManager().resolveService(
                    new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName()), 0);
            if (service != null) {
                context.startService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                        .setClassName(context, service.serviceInfo.name).putExtra("token", token));
            }
        }
        String result = token;
        // The task is already complete when returned, where firebase-iid completes it only after
        // the server answers.
        return Tasks.forResult(() -> result);
    }
}
