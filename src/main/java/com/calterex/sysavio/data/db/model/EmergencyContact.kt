package com.calterex.sysavio.data.db.model

import com.google.gson.annotations.SerializedName

/** One of a user's emergency contacts; position is its slot, 1 to 3. */
data class EmergencyContact(
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("position") val position: Int
)
