/*
 * Gson model for a circle chat room. Every field defaults to an empty string, which also gives it
 * a no-argument constructor.
 */
package com.calterex.sysavio.data.db.model

import com.google.gson.annotations.SerializedName

data class CircleChatRoom(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("circle_name")
    val circleName: String = "",
    @SerializedName("invitation_code")
    val invitationCode: String = ""
)
