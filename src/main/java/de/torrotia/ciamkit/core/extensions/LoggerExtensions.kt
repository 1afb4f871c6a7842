/*
 * Wrappers around Android's Log that tag each message with the calling site's file, line and
 * method. That location is read from the current thread's stack trace on every call.
 */
package de.torrotia.ciamkit.core.extensions

import android.util.Log

private val tag: String
    get() {
        val stackTrace = Thread.currentThread().stackTrace
        // Frame index 4 is fixed, so this getter must be reached directly from one of the wrappers
        // below; putting another call layer between them shifts which frame gets reported.
        return "(${stackTrace[4].fileName}:${stackTrace[4].lineNumber}) ${stackTrace[4].methodName}()"
    }

fun Any.logd(msg: String): Int {
    return Log.d(tag, msg)
}

fun Any.logd(msg: String, throwable: Throwable): Int {
    return Log.d(tag, msg, throwable)
}

fun Any.loge(msg: String): Int {
    return Log.e(tag, msg)
}

fun Any.loge(msg: String, throwable: Throwable): Int {
    return Log.e(tag, msg, throwable)
}

fun Any.logi(msg: String): Int {
    return Log.i(tag, msg)
}

fun Any.logi(msg: String, throwable: Throwable): Int {
    return Log.i(tag, msg, throwable)
}

fun Any.logw(msg: String): Int {
    return Log.w(tag, msg)
}

fun Any.logw(msg: String, throwable: Throwable): Int {
    return Log.w(tag, msg, throwable)
}
