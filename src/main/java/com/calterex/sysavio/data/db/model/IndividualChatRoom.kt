package com.calterex.sysavio.data.db.model

import com.google.gson.annotations.SerializedName

/** A one-to-one chat room the user takes part in. */
data class IndividualChatRoom(
    @SerializedName("room_id") val roomId: String = ""
)
