package de.torrotia.foundation.common.error

import java.net.HttpURLConnection

/**
 *  Exception which can be thrown if HTTP status code 502 Bad Gateway is returned in a network response
 *
 * @see RequestFailedException
 * @see HttpURLConnection.HTTP_BAD_GATEWAY
 *
 */
class BadGatewayException : ServerErrorException(HttpURLConnection.HTTP_BAD_GATEWAY)
