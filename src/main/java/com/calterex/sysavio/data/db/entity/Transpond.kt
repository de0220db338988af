package com.calterex.sysavio.data.db.entity

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Unlike Drive, time is a Long here and lat has no b annotation.
 */
data class Transpond(
    val id: Int = 0,
    @b("user_id") val userId: Int = 0,
    val lat: Double = 0.0,
    @b("long") val lng: Double = 0.0,
    @b("bat")  val bat: Int = 0,
    @b("time") val time: Long = 0L
) : Serializable
