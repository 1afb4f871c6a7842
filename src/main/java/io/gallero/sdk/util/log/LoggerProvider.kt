/*
 * Holds one process-wide, replaceable logger, which starts as a StubLogger until reassigned.
 */
package io.gallero.sdk.util.log

object LoggerProvider {

    @JvmStatic
    var logger: Logger = StubLogger()
}
