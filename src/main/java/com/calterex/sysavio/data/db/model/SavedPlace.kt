package com.calterex.sysavio.data.db.model

import com.google.gson.annotations.SerializedName

/**
 * A saved place. id is an integer in text form; placeType is "home", "work", "school" or "other",
 * and an empty placeName marks a slot for a fixed type the user has not set yet.
 */
data class SavedPlace(
    @SerializedName(value = "id", alternate = ["place_id"]) val id: String,
    @SerializedName(value = "place_name", alternate = ["placeName"]) val placeName: String,
    @SerializedName("address") val address: String,
    @SerializedName(value = "place_type", alternate = ["placeType"]) val placeType: String
)
