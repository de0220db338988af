// Shrunk name of androidx.lifecycle.LiveDataScope; a(value) is emit(value).
package v.q

import androidx.lifecycle.LiveDataScope

interface x_2 : LiveDataScope<Any?> {
    suspend fun a(value: Any?) = emit(value)
}
