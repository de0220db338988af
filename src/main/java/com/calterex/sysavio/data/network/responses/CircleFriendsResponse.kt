/*
 * Models a paged JSON reply listing a circle's friends, which Gson reads through each field's
 * SerializedName key.
 */
package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName
import com.calterex.sysavio.data.db.model.Friend

/**
 * One page of Friend entries comes with paging counters, a total friend count, a profile picture
 * base URL, a status and a message.
 */
data class CircleFriendsResponse(
    @SerializedName("circleFriends")
    val circleFriends: List<Friend> = listOf(),

    @SerializedName("currentPage")
    val currentPage: Int,

    @SerializedName("limit")
    val limit: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("offset")
    val offset: Int,

    @SerializedName("profilePictureBaseUrl")
    val profilePictureBaseUrl: String,

    @SerializedName("status")
    val status: Int,

    @SerializedName("totalFriends")
    val totalFriends: Int,

    @SerializedName("totalPages")
    val totalPages: Int
)
