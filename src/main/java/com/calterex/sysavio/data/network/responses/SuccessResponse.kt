/*
 * Gson fills this shared reply shape, which holds only a status code, a message and an error
 * string.
 */
package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName

data class SuccessResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("error")
    val error: String
)
