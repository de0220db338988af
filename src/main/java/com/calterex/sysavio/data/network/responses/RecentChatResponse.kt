/*
 * Gson reads a recent chats reply into this class, with one-to-one chats as Member entries and
 * group chats as Circle entries.
 */
package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName
import com.calterex.sysavio.data.db.model.Circle
import com.calterex.sysavio.data.db.model.Member

/**
 * The empty-list defaults apply only when Kotlin code calls the constructor and leaves out those
 * arguments.
 */
data class RecentChatResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("profilePictureBaseUrl")
    val profilePictureBaseUrl: String,
    @SerializedName("singleChats")
    val singleChats: List<Member> = listOf(),
    @SerializedName("groupChats")
    val groupChats: List<Circle> = listOf(),
    @SerializedName("status")
    val status: Int
)
