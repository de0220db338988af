/*
 * Gson model linking a country's code and name to its dialing code, each read from a snake_case
 * key.
 */
package com.calterex.sysavio.data.db.model

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("country_name")
    val countryName: String,
    @SerializedName("dialing_code")
    val dialingCode: String,
)
