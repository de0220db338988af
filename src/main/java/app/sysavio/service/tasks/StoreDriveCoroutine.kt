/*
 * Binds one Drive to the service at construction; each invoke() call suspends on
 * gpsRepository.insertDrive with that same drive.
 */
package app.sysavio.service.tasks

import com.calterex.sysavio.data.db.entity.Drive
import com.calterex.sysavio.service.DrivingDetectionService

/** Stores one detected drive through the service's repository. */
class StoreDriveCoroutine(private val service: DrivingDetectionService, private val drive: Drive) {
    suspend fun invoke() = service.gpsRepository.insertDrive(drive)
}
