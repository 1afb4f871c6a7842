package de.torrotia.foundation.common.error

import java.net.HttpURLConnection

/**
 *  Exception which can be thrown if HTTP status code 404 Not Found is returned in a network response
 *
 * @see RequestFailedException
 * @see HttpURLConnection.HTTP_NOT_FOUND
 *
 */
class HttpServiceNotFoundException : ClientErrorException(HttpURLConnection.HTTP_NOT_FOUND)
