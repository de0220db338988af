/*
 * Gson-mapped serializable record of a user's position, mode, type and time string. The JSON key
 * "long" fills lng, and giving every property a default yields a no-arg constructor.
 */
package com.calterex.sysavio.data.db.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Drive(
    val id: Int = 0,
    @SerializedName("user_id") val userId: Int = 0,
    @SerializedName("lat")   val lat: Double = 0.0,
    @SerializedName("long")  val lng: Double = 0.0,
    @SerializedName("mode")  val mode: String = "",
    @SerializedName("type")  val type: String = "",
    @SerializedName("time")  val time: String = ""
) : Serializable
