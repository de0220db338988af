/*
 * Holds one user record as parsed from JSON by Gson, each property mapped from its snake_case key
 * through @SerializedName; implementing Serializable lets the whole record travel as a single
 * value.
 */
package com.calterex.sysavio.data.db.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class User(
    @SerializedName("id")
    val id: Int,
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("profile_picture")
    val profilePicture: String,
    @SerializedName("fcm_token")
    val token: String,
    @SerializedName("circle_count")
    val circleCount: Int,
    @SerializedName("driving_package")
    val drivingPackage: Int,
): Serializable
