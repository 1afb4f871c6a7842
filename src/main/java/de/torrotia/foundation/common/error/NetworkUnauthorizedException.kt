package de.torrotia.foundation.common.error

/**
 *  Exception which can be thrown if authorization to a network endpoint was denied
 *
 * @see ClientErrorException
 *
 */
class NetworkUnauthorizedException(statusCode: Int?) : ClientErrorException(statusCode)
