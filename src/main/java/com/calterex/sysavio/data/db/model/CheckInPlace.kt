/*
 * Plain value holder for a check-in place, with no serialization annotations.
 */
package com.calterex.sysavio.data.db.model

data class CheckInPlace(
    val id: String,
    val name: String,
    val fullAddress: String
)
