package de.torrotia.foundation.common.error

import java.net.HttpURLConnection

/**
 *  Exception which can be thrown if HTTP status code 500 Internal Server Error is returned in a network response
 *
 * @see RequestFailedException
 * @see HttpURLConnection.HTTP_INTERNAL_ERROR
 *
 */
class InternalServerErrorException : ServerErrorException(HttpURLConnection.HTTP_INTERNAL_ERROR)
