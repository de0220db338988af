/*
 * Turns a successful location lookup into a stored Drive record. The listener is built with the
 * service, a drive name and a note; on a non-null location it logs the coordinates, builds a Drive
 * from the current user's id, the position, name, note and a timestamp, then hands it to
 * StoreDriveCoroutine in the global coroutine scope.
 */
package app.sysavio.service.tasks;

import android.location.Location;
import android.util.Log;

import com.calterex.sysavio.data.db.entity.Drive;
import com.calterex.sysavio.data.db.model.User;
import com.calterex.sysavio.service.DrivingDetectionService;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.GlobalScope;

public final class SaveLocationSuccessListener implements OnSuccessListener {
    public final DrivingDetectionService service;
    public final String driveName;
    public final String driveNote;

    public SaveLocationSuccessListener(DrivingDetectionService service, String driveName, String driveNote) {
        this.service = service;
        this.driveName = driveName;
        this.driveNote = driveNote;
    }

    @Override
    public final void onSuccess(Object result) {
        Location location = (Location) result;
        // A null result means no location was available, so nothing is logged or saved.
        if (location != null) {
            Log.d("DrivingDetection", "save Location: " + location.getLatitude() + ',' + location.getLongitude());
            // The timestamp is whole seconds as a string: 12345 ms becomes "12".
            Drive drive = new Drive(0, service.getUser().getId(), location.getLatitude(), location.getLongitude(), driveName, driveNote, String.valueOf(System.currentTimeMillis() / ((long) 1000)));
            DrivingDetectionService drivingDetectionService = service;
            // The lambda builds a StoreDriveCoroutine for this service and drive and runs it with
            // the supplied continuation.
            d.f.a.a.d.n.u.b.a(GlobalScope.INSTANCE, null, null, (scope, cont) -> new StoreDriveCoroutine(drivingDetectionService, drive).invoke((Continuation) cont), 3, null);
        }
    }
}
