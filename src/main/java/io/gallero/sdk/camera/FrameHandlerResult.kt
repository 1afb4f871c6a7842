/*
 * Holds either a success value or an error from a frame handler.
 */
package io.gallero.sdk.camera

sealed class FrameHandlerResult<out T, out E> {

    class Success<T>(val value: T): FrameHandlerResult<T, Nothing>()

    class Failure<E>(val error: E): FrameHandlerResult<Nothing, E>()
}
