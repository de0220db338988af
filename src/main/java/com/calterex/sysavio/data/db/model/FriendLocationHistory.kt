package com.calterex.sysavio.data.db.model

import com.google.gson.annotations.SerializedName

/**
 * One of today's stops or check-ins. title is empty for a plain stop; toLat and toLong are decimal
 * text; arrival is shown as sent.
 */
data class FriendLocationHistory(
    @SerializedName("title") val title: String,
    @SerializedName(value = "to_address", alternate = ["toAddress"]) val toAddress: String,
    @SerializedName(value = "to_lat", alternate = ["toLat"]) val toLat: String,
    @SerializedName(value = "to_long", alternate = ["toLong"]) val toLong: String,
    @SerializedName("arrival") val arrival: String
)
