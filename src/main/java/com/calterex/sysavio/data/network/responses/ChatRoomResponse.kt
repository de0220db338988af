/*
 * Gson reads circle chat rooms and individual chat rooms into two separate lists.
 */
package com.calterex.sysavio.data.network.responses

import com.calterex.sysavio.data.db.model.CircleChatRoom
import com.calterex.sysavio.data.db.model.IndividualChatRoom
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for any key missing from the JSON.
 */
data class ChatRoomResponse(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("circleChatRooms") val circleChatRooms: List<CircleChatRoom> = emptyList(),
    @SerializedName("individualChatRooms") val individualChatRooms: List<IndividualChatRoom> = emptyList()
)
