/*
 * Models a JSON reply listing Friend entries for Gson.
 */
package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName
import com.calterex.sysavio.data.db.model.Friend

/**
 * With a default on every field, Kotlin emits a no-argument constructor, so keys absent from the
 * JSON keep these defaults.
 */
data class DriveFriendResponse(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("profilePictureBaseUrl")
    val profilePictureBaseUrl: String = "",
    @SerializedName("circleFriends")
    val circleFriends: List<Friend> = listOf()
)
