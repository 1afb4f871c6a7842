package de.torrotia.foundation.common.error

/**
 *  Exception which can be thrown if a client error HTTP status between 400 and 499 is returned in a network response
 *
 * @see RequestFailedException
 *
 */
open class ClientErrorException(statusCode: Int?) :
    RequestFailedException(statusCode?.let { "Request failed with status code: $it" })
