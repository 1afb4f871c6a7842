package io.gallero.sdk.util.log

/**
 * The default logger of LoggerProvider: logs nothing.
 */
class StubLogger : Logger {
    override fun d(tag: String, message: String) = Unit
    override fun w(tag: String, message: String) = Unit
    override fun e(tag: String, message: String) = Unit
    override fun logMethod() = Unit
    override fun logException(e: Throwable) = Unit
}
