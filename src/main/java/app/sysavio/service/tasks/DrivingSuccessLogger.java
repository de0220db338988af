/*
 * Writes a debug line under the DrivingDetection tag when a Play services task succeeds, ignoring
 * the result; one shared instance is reused.
 */
package app.sysavio.service.tasks;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DrivingSuccessLogger<TResult> implements OnSuccessListener {
    public static final DrivingSuccessLogger instance = new DrivingSuccessLogger();

    @Override
    public final void onSuccess(Object result) {
        Log.d("DrivingDetection", "At Success");
    }
}
