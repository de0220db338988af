/*
 * Gson reads a saved places reply into this class, turning the savedPlaces JSON array into a list
 * of SavedPlace models.
 */
package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName
import com.calterex.sysavio.data.db.model.SavedPlace

data class SavedPlaceResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("savedPlaces")
    val savedPlaces: List<SavedPlace>,
    @SerializedName("status")
    val status: Int
)
