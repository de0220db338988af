package com.calterex.sysavio.data.db.model

import com.google.gson.annotations.SerializedName

/**
 * One of today's stops or check-ins. title is empty for a plain stop; toLat and toLong are decimal
 * text; arrival is shown as sent.
 */
data class FriendLocationHistory(
    @SerializedName("title") val title: String,
    @SerializedName("to_address") val toAddress: String,
    @SerializedName("to_lat") val toLat: String,
    @SerializedName("to_long") val toLong: String,
    @SerializedName("arrival") val arrival: String
)
