package com.calterex.sysavio.data.network.responses

import d.f.d.b0.b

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
