package de.torrotia.foundation.common.error

/**
 *  Exception which can be thrown if host name lookup fails from a network socket
 *
 * @see RequestFailedException
 *
 */
class UnresolvedHostException(message: String? = null, cause: Throwable?) :
    RequestFailedException(message, cause)
