package de.torrotia.foundation.common.error

/**
 *  Exception which can be thrown if there occurs a SSLHandshake error (mostly from certificate pinning)
 *
 * @see RequestFailedException
 *
 */
class NetworkHandshakeException(message: String? = null, cause: Throwable?) :
    RequestFailedException(message, cause)
