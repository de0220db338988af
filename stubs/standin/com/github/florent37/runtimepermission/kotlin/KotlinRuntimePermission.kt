// Stand-in for com.github.florent37.runtimepermission.kotlin (runtime-permission is not served): askPermission and its onDeclined.
package com.github.florent37.runtimepermission.kotlin

import androidx.fragment.app.FragmentActivity
import com.github.florent37.runtimepermission.RuntimePermission
import com.github.florent37.runtimepermission.PermissionResult

class KotlinRuntimePermission(private val runtimePermission: RuntimePermission) {

    fun onDeclined(block: (PermissionResult) -> Unit): KotlinRuntimePermission {
        runtimePermission.setDeclined(block)
        return this
    }
}

fun FragmentActivity.askPermission(vararg permissions: String, acceptedblock: (PermissionResult) -> Unit): KotlinRuntimePermission {
    val runtimePermission = RuntimePermission(this, arrayOf(*permissions), acceptedblock)
    runtimePermission.ask()
    return KotlinRuntimePermission(runtimePermission)
}
