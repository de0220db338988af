package com.calterex.sysavio.data.db.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One drive. startTime and endTime are epoch seconds in text form; the coordinates are decimal
 * text; driveLatLongs is the path between the two ends.
 */
data class Trip(
    @SerializedName(value = "distance_in_mi", alternate = ["distanceInMi"]) val distanceInMi: Double,
    @SerializedName(value = "start_time", alternate = ["startTime"]) val startTime: String,
    @SerializedName(value = "end_time", alternate = ["endTime"]) val endTime: String,
    @SerializedName(value = "duration_in_minutes", alternate = ["durationInMinutes"]) val durationInMinutes: Double,
    @SerializedName(value = "start_lat", alternate = ["startLat"]) val startLat: String,
    @SerializedName(value = "start_long", alternate = ["startLong"]) val startLong: String,
    @SerializedName(value = "end_lat", alternate = ["endLat"]) val endLat: String,
    @SerializedName(value = "end_long", alternate = ["endLong"]) val endLong: String,
    @SerializedName(value = "drive_lat_longs", alternate = ["driveLatLongs"]) val driveLatLongs: List<DriveLatLng>?
) : Serializable
