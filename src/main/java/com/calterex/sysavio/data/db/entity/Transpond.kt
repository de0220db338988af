/*
 * Gson-mapped serializable record of a user's position and battery value with a numeric time. The
 * JSON key "long" fills lng.
 */
package com.calterex.sysavio.data.db.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Transpond(
    val id: Int = 0,
    @SerializedName("user_id") val userId: Int = 0,
    val lat: Double = 0.0,
    @SerializedName("long") val lng: Double = 0.0,
    @SerializedName("bat")  val bat: Int = 0,
    @SerializedName("time") val time: Long = 0L
) : Serializable
