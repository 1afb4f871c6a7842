package io.gallero.sdk.util.log

/**
 * The SDK's logging interface (written from its callers): tagged messages, method traces and exceptions.
 */
interface Logger {
    fun d(tag: String, message: String)
    fun w(tag: String, message: String)
    fun e(tag: String, message: String)
    fun logMethod()
    fun logException(e: Throwable)
}
