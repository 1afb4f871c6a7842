package de.torrotia.foundation.common.error

import retrofit2.Response

/**
 * Requires [Response.isSuccessful], otherwise maps http status code using [ResponseErrorMapper] and throws [RequestFailedException]
 *
 * @see Response
 * @see RequestFailedException
 *
 * @throws RequestFailedException
 */
@Throws(RequestFailedException::class)
fun <T> Response<T>.requireSuccess(): Response<T> {
    // Retrofit treats only codes 200..299 as successful; any other code is mapped and thrown.
    if (!isSuccessful) {
        throw ResponseErrorMapper.mapHttpStatusCodeToError(code())
    }
    // Returns the same response, so requireSuccessBody can chain on it.
    return this
}

/**
 * Returns response body if response is successful, otherwise maps http status code using [ResponseErrorMapper] and throws [RequestFailedException]
 * If response body is null, [ResponseBodyMissingException] will be thrown
 *
 * @see Response
 * @see RequestFailedException
 *
 * @throws RequestFailedException
 */
@Throws(RequestFailedException::class)
fun <T> Response<T>.requireSuccessBody(): T = requireSuccess().body()
    ?: throw ResponseBodyMissingException(code())
