package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName as b

/**
 * The property releaseNote is tagged "change_log"; renaming the property leaves that tag
 * unchanged.
 */
data class AppUpdateResponse(
    @b("currentVersion")
    val currentVersion: Int,
    @b("notice")
    val notice: String,
    @b("url")
    val url: String,
    @b("change_log")
    val releaseNote: String
)
