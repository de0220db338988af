/*
 * Holds one location entry that Gson maps to and from JSON by the annotated keys.
 */
package com.calterex.sysavio.data.db.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key long maps to lng, and coordinates stay strings rather than numbers.
 */
data class LocationHistory(
    @SerializedName("lat")          val lat: String,
    @SerializedName("long")         val lng: String,
    @SerializedName("description")  val description: String,
    @SerializedName("title")        val title: String = "",
    @SerializedName("address")      val address: String = ""
) {
}
