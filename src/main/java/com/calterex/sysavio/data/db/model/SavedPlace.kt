package com.calterex.sysavio.data.db.model

import com.google.gson.annotations.SerializedName

/**
 * A saved place. id is an integer in text form; placeType is "home", "work", "school" or "other",
 * and an empty placeName marks a slot for a fixed type the user has not set yet.
 */
data class SavedPlace(
    @SerializedName("id") val id: String,
    @SerializedName("place_name") val placeName: String,
    @SerializedName("address") val address: String,
    @SerializedName("place_type") val placeType: String
)
