package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName as b

/**
 * Except status and validationStatus, every field is nullable and none has a default.
 */
data class CheckPhoneNumberResponse(
    @b("status") val status: Int,
    @b("validation_status") val validationStatus: Int,
    @b("message") val message: String?,
    @b("user_name") val userName: String?,
    @b("verification_code") val verificationCode: String?
) {}
