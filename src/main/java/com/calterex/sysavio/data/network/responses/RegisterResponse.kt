/*
 * Gson fills this class from a registration reply, which carries an error string beside the
 * status, message and nested User.
 */
package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName
import com.calterex.sysavio.data.db.model.User

data class RegisterResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("error")
    val error: String,
    @SerializedName("userDetails")
    val user: User
)
