/*
 * Gson reads a list of BatteryAlert models with a message and status, each from the key with the
 * same name.
 */
package com.calterex.sysavio.data.network.responses

import com.calterex.sysavio.data.db.model.BatteryAlert
import com.google.gson.annotations.SerializedName

data class BatteryAlertResponse(
    @SerializedName("batAlertList") val batAlertList: List<BatteryAlert> = emptyList(),
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int
) {}
