package de.torrotia.myhealth.foundation.domain.usecases.base

import de.torrotia.foundation.common.error.RequestFailedException

/**
 * An UseCase represents an action that returns an object (T) and takes some data as a param (TZ)
 *
 * The execute method should always be a suspend function.
 */
abstract class UseCase<TZ, T> {

    @Throws(RequestFailedException::class)
    abstract suspend fun execute(parameter: TZ): T

    /**
     * Wraps execute in a Result, so every Throwable, RequestFailedException included, becomes a
     * failure instead of propagating.
     */
    suspend fun executeCatching(parameter: TZ) = kotlin.runCatching { execute(parameter) }
}
