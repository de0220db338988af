/*
 * Describes one member record as Gson maps it from snake_case JSON keys, with id and user_id kept
 * as separate integers. The last four fields carry chat state, and message, lastMessageTime and
 * hasNewMessageAvailable are var so they can change after parsing. It implements
 * java.io.Serializable, so instances can go through Java serialization whole.
 */
package com.calterex.sysavio.data.db.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When built in Kotlin, only circleId, joinedOn, userType, roomId and the chat fields may be left
 * out, falling back to empty, zero or false.
 */
data class Member(
    @SerializedName("circle_id") val circleId: String = "",
    @SerializedName("country")  val country: String,
    @SerializedName("device_id")  val deviceId: String,
    @SerializedName("device_type")  val deviceType: String,
    @SerializedName("email")  val email: String,
    @SerializedName("id")  val id: Int,
    @SerializedName("joined_on")  val joinedOn: String = "",
    @SerializedName("last_updated")  val lastUpdated: String,
    @SerializedName("name")  val name: String,
    @SerializedName("phone")  val phone: String,
    @SerializedName("profile_picture")  val profilePicture: String,
    @SerializedName("registration_date")  val registrationDate: String,
    @SerializedName("user_type")  val userType: String ="",
    @SerializedName("user_id")  val userId: Int,
    @SerializedName(value = "room_id")  val roomId: String ="",
    @SerializedName(value = "last_message_text")  var message: String ="",
    @SerializedName(value = "last_message_time")  var lastMessageTime: Long = 0,
    @SerializedName(value = "is_new_message_available")  var hasNewMessageAvailable: Boolean = false,



    ) :Serializable
{
}
