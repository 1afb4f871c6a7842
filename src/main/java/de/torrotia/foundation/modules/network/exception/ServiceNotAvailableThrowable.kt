/*
 * Declares a throwable type with no message, cause or state of its own.
 */
package de.torrotia.foundation.modules.network.exception

class ServiceNotAvailableThrowable : Throwable()
