/*
 * Turns an HTTP status code into a matching Throwable so callers can report failed requests with a
 * specific error type.
 */
package de.torrotia.ciamkit.data.repositories.support

import de.torrotia.ciamkit.data.errors.BadRequestThrowable
import de.torrotia.ciamkit.data.errors.HttpServiceNotFoundThrowable
import de.torrotia.ciamkit.data.errors.HttpServiceUnavailableThrowable
import de.torrotia.ciamkit.data.errors.InternalServerThrowable
import de.torrotia.ciamkit.data.errors.NetworkRequestFailedThrowable
import de.torrotia.ciamkit.data.errors.NetworkUnauthorizedThrowable

import javax.inject.Inject

class ResponseErrorMapper @Inject constructor() {

    fun mapHttpStatusCodeToError(statusCode: Int): Throwable {
        return when (statusCode) {
            400 -> BadRequestThrowable()
            401, 403 -> NetworkUnauthorizedThrowable()
            404 -> HttpServiceNotFoundThrowable()
            500 -> InternalServerThrowable()
            503 -> HttpServiceUnavailableThrowable()
            else -> NetworkRequestFailedThrowable("Request failed with status code: $statusCode")
        }
    }
}
