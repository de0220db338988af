package com.calterex.sysavio.data.db.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A circle friend as circle_friends and driver_list return it. lat and long are decimal text, or
 * "NOT_SHARED" when the friend does not share a location; address is replaced by a device-side
 * reverse geocode before display.
 */
data class Friend(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("profile_picture") val profilePicture: String,
    @SerializedName("lat") val lat: String,
    @SerializedName("long") val long: String,
    @SerializedName("address") val address: String,
    @SerializedName("bat_pct") val batPct: Int
) : Serializable
