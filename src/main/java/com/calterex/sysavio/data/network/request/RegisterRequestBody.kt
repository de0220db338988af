package com.calterex.sysavio.data.network.request

import com.google.gson.annotations.SerializedName as b

/**
 * profilePicture defaults to an empty string so callers may omit it; the property token is tagged
 * "fcmToken".
 */
data class RegisterRequestBody(
    @b("name") val name: String,
    @b("phone") val phone: String,
    @b("email") val email: String,
    @b("password") val password: String,
    @b("deviceId") val deviceId: String,
    @b("deviceType") val deviceType: String,
    @b("country") val country: String,
    @b("profilePicture") val profilePicture: String = "",
    @b("fcmToken") val token:String
) {}
