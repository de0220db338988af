/*
 * Models a reply with a user's details and recent drives, each drive a LocationHistoryContainer.
 */
package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName
import com.calterex.sysavio.data.db.model.LocationHistoryContainer
import com.calterex.sysavio.data.db.model.User

/**
 * Gson reads user from the JSON key userDetails; unlike the other replies here, there is no
 * message field.
 */
data class LocationHistoryResponse(
    @SerializedName("status")
    val status : Int = 0,
    @SerializedName("userDetails")
    val user: User,
    @SerializedName("recentDrives")
    val recentDrives: List<LocationHistoryContainer> = listOf()
)
