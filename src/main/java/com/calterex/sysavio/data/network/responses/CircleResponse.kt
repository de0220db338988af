/*
 * Models the JSON reply listing circles, with a status and a message, for Gson.
 */
package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName
import com.calterex.sysavio.data.db.model.Circle

/**
 * Gson fills circles from the JSON key existingCircles, not from a key of the same name.
 */
data class CircleResponse(
    @SerializedName("existingCircles")
    val circles: List<Circle> = listOf(),
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
