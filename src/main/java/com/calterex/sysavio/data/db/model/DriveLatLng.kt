/*
 * Holds one latitude and longitude pair, read by Gson from the short keys lat and long.
 */
package com.calterex.sysavio.data.db.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implementing Serializable lets the pair pass through Java serialization.
 */
data class DriveLatLng(
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("long")
    val longitude: Double
): Serializable
