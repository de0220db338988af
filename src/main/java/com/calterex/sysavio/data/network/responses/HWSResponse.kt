/*
 * Models a saved places reply for Gson.
 */
package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName
import com.calterex.sysavio.data.db.model.SavedPlace

/**
 * A default on every field lets keys absent from the JSON keep zero, empty text or an empty list.
 */
data class HWSResponse(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("hws")
    val hws: List<SavedPlace> = listOf()
)
