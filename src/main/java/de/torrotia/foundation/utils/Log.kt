/*
 * Android Log wrappers for debug, error and warning messages that build each tag at call time.
 */
package de.torrotia.foundation.utils

import android.util.Log

// Builds a tag from the calling thread and the caller's file, line and method
private fun getTag(): String {
    val stackTraceElements: Array<StackTraceElement> = Thread.currentThread().stackTrace

    // The fixed index 4 depends on a constant number of frames between the stack capture and the
    // caller, so getTag must be called directly from these one-line wrappers.
    return "${Thread.currentThread().name} - (${stackTraceElements[4].fileName}:${stackTraceElements[4].lineNumber}) ${stackTraceElements[4].methodName}()"
}

fun logd(msg: String) = Log.d(getTag(), msg)

fun logd(msg: String, throwable: Throwable) = Log.d(getTag(), msg, throwable)

fun loge(msg: String) = Log.e(getTag(), msg)

fun loge(msg: String, throwable: Throwable) = Log.e(getTag(), msg, throwable)

fun logw(msg: String) = Log.w(getTag(), msg)

fun logw(msg: String, throwable: Throwable) = Log.w(getTag(), msg, throwable)
