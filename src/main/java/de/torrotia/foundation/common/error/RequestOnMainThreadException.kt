package de.torrotia.foundation.common.error

/**
 *  Exception which can be thrown if a request is executed on the UI main thread
 *
 * @see RequestFailedException
 *
 */
class RequestOnMainThreadException(message: String? = null, cause: Throwable? = null) :
    RequestFailedException(message, cause)
