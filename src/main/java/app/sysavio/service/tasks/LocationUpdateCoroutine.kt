/*
 * The repository and the battery level are read through static accessors on
 * LocationMonitoringService for the given service each time this runs.
 */
package app.sysavio.service.tasks

import android.location.Location
import com.calterex.sysavio.service.LocationMonitoringService

/**
 * Sends one fix of the signed-in user, with the current battery level, to the backend; nothing is
 * sent while no user is stored.
 */
suspend fun LocationUpdateCoroutine(service: LocationMonitoringService, location: Location) {
    // Returns before the repository or the battery level is read.
    val user = service.user ?: return
    LocationMonitoringService.getGpsRepository(service).updateUserCurrentLocation(
        user.id, location.latitude, location.longitude, LocationMonitoringService.getBatteryLevel(service)
    )
}
