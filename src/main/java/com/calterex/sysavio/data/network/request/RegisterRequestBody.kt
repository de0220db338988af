/*
 * Request body whose properties Gson writes under their @SerializedName keys, so the token
 * property is sent as fcmToken.
 */
package com.calterex.sysavio.data.network.request

import com.google.gson.annotations.SerializedName

/**
 * Only profilePicture has a default, an empty string, so callers must pass every other field.
 */
data class RegisterRequestBody(
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("country") val country: String,
    @SerializedName("profilePicture") val profilePicture: String = "",
    @SerializedName("fcmToken") val token:String
) {}
