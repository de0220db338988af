/*
 * Declares one suspending Boolean query that implementations answer about whether the location has
 * changed.
 */
package com.calterex.sysavio.data.provider

interface LocationProvider {

    /**
     * The Boolean result comes back when the suspended call resumes.
     */
    suspend fun hasLocationChanged(): Boolean

}
