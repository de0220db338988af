/*
 * Gson fills profilePicBaseUrl from the profilePictureBaseUrl key; the other keys match the
 * property names.
 */
package com.calterex.sysavio.data.network.responses

import com.calterex.sysavio.data.db.model.Circle
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, circleDetails is nullable.
 */
data class CircleDetailResponse(
    @SerializedName("circleDetails") val circleDetails: Circle?,
    @SerializedName("profilePictureBaseUrl") val profilePicBaseUrl: String,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status:Int
)
