package de.torrotia.foundation.common.error

import java.net.HttpURLConnection

/**
 *  Object which defines the mapping between http status codes and suspend-like functionality with [Response]
 *  If a http code mapping should be added, extend/adapt this mapping
 *
 * @see RequestFailedException
 * @see Response
 *
 */
object ResponseErrorMapper {
    private const val HTTP_UN_PROCESSABLE_ENTITY = 422

    fun mapHttpStatusCodeToError(statusCode: Int): RequestFailedException {
        // Exact codes are checked before the ranges, so 404 yields HttpServiceNotFoundException,
        // not a generic ClientErrorException. 401 and 403 both map to
        // NetworkUnauthorizedException, which keeps the code.
        return when {
            statusCode == HttpURLConnection.HTTP_BAD_REQUEST -> BadRequestException()
            statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_FORBIDDEN -> NetworkUnauthorizedException(statusCode)
            statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR -> InternalServerErrorException()
            statusCode == HttpURLConnection.HTTP_BAD_GATEWAY -> BadGatewayException()
            statusCode == HttpURLConnection.HTTP_UNAVAILABLE -> HttpServiceUnavailableException()
            statusCode == HttpURLConnection.HTTP_NOT_FOUND -> HttpServiceNotFoundException()
            statusCode == HTTP_UN_PROCESSABLE_ENTITY -> HttpUnprocessableEntityException()
            statusCode in 300..399 -> UnexpectedRedirectException(statusCode)
            statusCode in 400..499 -> ClientErrorException(statusCode)
            statusCode in 500..599 -> ServerErrorException(statusCode)
            else -> RequestFailedException("Request failed with status code: $statusCode")
        }
    }
}
