package v.q

import androidx.lifecycle.LiveDataScope

/** Shrunk name of androidx.lifecycle.LiveDataScope; a(value) is emit(value). */
interface x_2 : LiveDataScope<Any?> {
    suspend fun a(value: Any?) = emit(value)
}
