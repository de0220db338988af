/*
 * Kotlin extension functions that forward to the static ToastHelper methods; the Context versions
 * build a new ToastHelper on every call.
 */
package app.delegates

import android.content.Context

// Called with a named msg argument, which only a Kotlin function accepts.
fun ToastHelper.showSuccessToast(msg: String) = ToastHelper.showSuccessToast(this, msg)

fun ToastHelper.showErrorToast(msg: String) = ToastHelper.showErrorToast(this, msg)

fun ToastHelper.showWarningToast(msg: String) = ToastHelper.showWarningToast(this, msg)

fun Context.showSuccessToast(msg: String) = ToastHelper(this).showSuccessToast(msg)

fun Context.showErrorToast(msg: String) = ToastHelper(this).showErrorToast(msg)
