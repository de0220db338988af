package com.calterex.sysavio.data.network.responses

import com.calterex.sysavio.data.db.model.CircleChatRoom
import com.calterex.sysavio.data.db.model.IndividualChatRoom
import com.google.gson.annotations.SerializedName as b

/**
 * Every parameter has a default, so ChatRoomResponse() yields status 0, an empty message and no
 * rooms.
 */
data class ChatRoomResponse(
    @b("status") val status: Int = 0,
    @b("message") val message: String = "",
    @b("circleChatRooms") val circleChatRooms: List<CircleChatRoom> = emptyList(),
    @b("individualChatRooms") val individualChatRooms: List<IndividualChatRoom> = emptyList()
)
