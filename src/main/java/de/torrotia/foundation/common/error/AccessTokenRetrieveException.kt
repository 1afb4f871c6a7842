package de.torrotia.foundation.common.error

/**
 *  Exception which can be thrown if access token retrieval fails
 *
 * @see RequestFailedException
 *
 */
class AccessTokenRetrieveException(message: String? = null, cause: Throwable?) :
    RequestFailedException(message, cause)
