package de.torrotia.foundation.common.error

/**
 *  Exception which can be thrown if there occurs a connection related error (from SSLError or IOException)
 *
 * @see RequestFailedException
 *
 */
class NetworkConnectionException(message: String? = null, cause: Throwable?) :
    RequestFailedException(message, cause)
