/*
 * Models a friend location history reply for Gson.
 */
package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName
import com.calterex.sysavio.data.db.model.FriendLocationHistory

/**
 * Gson fills locationHistories from the JSON key locationActivity, not from a key of the same
 * name.
 */
data class FriendHistoryResponse(
    @SerializedName("locationActivity")
    val locationHistories: List<FriendLocationHistory> = listOf(),
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String = ""
)
