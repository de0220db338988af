/*
 * Gson fills this class from a profile update reply, turning userDetails into the User model.
 */
package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName
import com.calterex.sysavio.data.db.model.User

data class ProfileUpdateResponse (
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("userDetails")
    val user: User
)
