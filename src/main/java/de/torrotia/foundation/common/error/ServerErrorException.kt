package de.torrotia.foundation.common.error

/**
 *  Exception which can be thrown if a 5XX HTTP status code is returned in a network response
 *
 * @see RequestFailedException
 *
 */
open class ServerErrorException(statusCode: Int?) :
    RequestFailedException(statusCode?.let { "Request failed with status code: $it" })
