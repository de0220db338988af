/*
 * Logs a failed Play services task as an error under the DrivingDetection tag, with its exception;
 * one shared instance serves every caller.
 */
package app.sysavio.service.tasks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class DrivingFailureLogger implements OnFailureListener {
    public static final DrivingFailureLogger instance = new DrivingFailureLogger();

    @Override
    public final void onFailure(Exception exc) {
        Log.e("DrivingDetection", "At falied: ", exc);
    }
}
