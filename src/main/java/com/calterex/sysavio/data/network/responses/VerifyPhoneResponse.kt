/*
 * Gson reads only the verification_code JSON field of a phone verification reply.
 */
package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName

data class VerifyPhoneResponse(
    @SerializedName("verification_code")
    val verificationCode: String
)
