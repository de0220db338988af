package com.calterex.sysavio.data.db.entity

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class Drive(
    val id: Int = 0,
    @b("user_id") val userId: Int = 0,
    @b("lat")   val lat: Double = 0.0,
    @b("long")  val lng: Double = 0.0,
    @b("mode")  val mode: String = "",
    @b("type")  val type: String = "",
    @b("time")  val time: String = ""
) : Serializable
