/*
 * Wraps Android logging and builds each tag from the call stack, so every entry names the file,
 * line and method of the caller. getTag reads a fixed stack frame, so the call depth between the
 * caller and getTag matters.
 */
package de.torrotia.commons.android.util

import android.util.Log

// Tag of the calling site: file, line and method
private fun getTag() = "(${Thread.currentThread().stackTrace[4].fileName}:${Thread.currentThread().stackTrace[4].lineNumber}) ${Thread.currentThread().stackTrace[4].methodName}()"

/**
 * getTag is called directly inside each branch, and let is inlined, so the caller sits at the same
 * stack depth with or without an error. Wrapping these calls in another helper would shift the
 * frame getTag reads.
 */
fun logDebug(message: String, error: Throwable? = null) = error?.let { Log.d(getTag(), message, it) } ?: Log.d(getTag(), message)

fun logError(message: String, error: Throwable? = null) = error?.let { Log.e(getTag(), message, it) } ?: Log.e(getTag(), message)

fun logInfo(message: String, error: Throwable? = null) = error?.let { Log.i(getTag(), message, it) } ?: Log.i(getTag(), message)

fun logWarn(message: String, error: Throwable? = null) = error?.let { Log.w(getTag(), message, it) } ?: Log.w(getTag(), message)
