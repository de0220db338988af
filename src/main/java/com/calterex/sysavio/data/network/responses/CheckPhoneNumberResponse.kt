/*
 * Gson maps snake_case keys such as validation_status and verification_code onto these camelCase
 * properties.
 */
package com.calterex.sysavio.data.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Only the three String fields are nullable.
 */
data class CheckPhoneNumberResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("validation_status") val validationStatus: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("user_name") val userName: String?,
    @SerializedName("verification_code") val verificationCode: String?
) {}
