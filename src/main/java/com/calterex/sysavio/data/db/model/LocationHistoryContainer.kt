/*
 * Groups a title and a list of Trip entries under one JSON object for Gson.
 */
package com.calterex.sysavio.data.db.model

import com.google.gson.annotations.SerializedName

data class LocationHistoryContainer(
    @SerializedName("title") val title: String ="",
    @SerializedName("trips") val trips: List<Trip> = emptyList<Trip>()

)
