/*
 * Gson fills releaseNote from the change_log key and every other field from the key with the same
 * name.
 */
package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName

data class AppUpdateResponse(
    @SerializedName("currentVersion")
    val currentVersion: Int,
    @SerializedName("notice")
    val notice: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("change_log")
    val releaseNote: String
)
