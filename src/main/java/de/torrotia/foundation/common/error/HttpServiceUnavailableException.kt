package de.torrotia.foundation.common.error

import java.net.HttpURLConnection

/**
 *  Exception which can be thrown if HTTP status code 503 Service Unavailable is returned in a network response
 *
 * @see RequestFailedException
 * @see HttpURLConnection.HTTP_UNAVAILABLE
 *
 */
class HttpServiceUnavailableException : ServerErrorException(HttpURLConnection.HTTP_UNAVAILABLE)
