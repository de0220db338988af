package com.calterex.sysavio.data.network.responses

import com.calterex.sysavio.data.db.model.Circle
import com.google.gson.annotations.SerializedName as b

/**
 * circleDetails is nullable, so readers must handle a response carrying no Circle.
 */
data class CircleDetailResponse(
    @b("circleDetails") val circleDetails: Circle?,
    @b("profilePictureBaseUrl") val profilePicBaseUrl: String,
    @b("message") val message: String,
    @b("status") val status:Int
)
