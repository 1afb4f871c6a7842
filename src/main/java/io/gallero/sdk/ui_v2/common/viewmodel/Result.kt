/*
 * Success or failure holder; Nothing type arguments let each subclass fit any Result.
 */
package io.gallero.sdk.ui_v2.common.viewmodel

sealed class Result<out T, out E> {
    class Success<out T>(val value: T) : Result<T, Nothing>()
    class Failure<out E>(val error: E) : Result<Nothing, E>()
}
