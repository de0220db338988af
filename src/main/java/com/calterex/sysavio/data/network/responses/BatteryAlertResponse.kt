package com.calterex.sysavio.data.network.responses

import com.calterex.sysavio.data.db.model.BatteryAlert
import com.google.gson.annotations.SerializedName as b

/**
 * Only batAlertList has a default, an empty list; message and status must be supplied.
 */
data class BatteryAlertResponse(
    @b("batAlertList") val batAlertList: List<BatteryAlert> = emptyList(),
    @b("message") val message: String,
    @b("status") val status: Int
) {}
