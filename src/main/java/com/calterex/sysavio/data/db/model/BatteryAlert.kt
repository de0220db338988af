/*
 * Holds one battery alert entry that Gson builds from JSON, with each snake_case key mapped to a
 * camelCase property.
 */
package com.calterex.sysavio.data.db.model

import com.google.gson.annotations.SerializedName

data class BatteryAlert(
    @SerializedName("alert_on")
    val alertOn: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("profile_picture")
    val profilePicture: String,
    @SerializedName("user_id")
    val userId: Int,
)
