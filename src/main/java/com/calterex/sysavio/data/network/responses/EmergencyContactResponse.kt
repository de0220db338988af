/*
 * Models the JSON reply listing emergency contacts, with a status, a message and an error text,
 * for Gson.
 */
package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName
import com.calterex.sysavio.data.db.model.EmergencyContact

/**
 * Only this reply carries error as a string apart from message, each read from its own key.
 */
data class EmergencyContactResponse(
    @SerializedName("emergencyContacts")
    val emergencyContacts: List<EmergencyContact>,
    @SerializedName("message")
    val message: String,
    @SerializedName("error")
    val error: String,
    @SerializedName("status")
    val status: Int
)
