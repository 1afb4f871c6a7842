package de.torrotia.foundation.common.error

/**
 * Exception which can be thrown if parsing of the response body fails
 *
 * @see RequestFailedException
 *
 */
class ResponseParseException(message: String? = null, cause: Throwable?) :
    RequestFailedException(message, cause)
