package com.calterex.sysavio.data.db.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One drive. startTime and endTime are epoch seconds in text form; the coordinates are decimal
 * text; driveLatLongs is the path between the two ends.
 */
data class Trip(
    @SerializedName("distance_in_mi") val distanceInMi: Double,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("end_time") val endTime: String,
    @SerializedName("duration_in_minutes") val durationInMinutes: Int,
    @SerializedName("start_lat") val startLat: String,
    @SerializedName("start_long") val startLong: String,
    @SerializedName("end_lat") val endLat: String,
    @SerializedName("end_long") val endLong: String,
    @SerializedName("drive_lat_longs") val driveLatLongs: List<DriveLatLng>?
) : Serializable
