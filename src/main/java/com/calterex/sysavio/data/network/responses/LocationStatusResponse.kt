/*
 * Gson maps the server's location sharing reply onto this data class, one JSON key per field.
 */
package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName

data class LocationStatusResponse(
    @SerializedName("loc_share_status")
    val locShareStatus: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String
)
