package de.torrotia.foundation.common.error

import java.net.HttpURLConnection

/**
 *  Exception which can be thrown if HTTP status code 400 Bad Request is returned in a network response
 *
 * @see RequestFailedException
 * @see HttpURLConnection.HTTP_BAD_REQUEST
 *
 */
class BadRequestException : ClientErrorException(HttpURLConnection.HTTP_BAD_REQUEST)
