/*
 * Consumes frame handler results; D and E appear only as input.
 */
package io.gallero.sdk.camera

interface BaseResultHandler<in D, in E : Any> {

    /**
     * Handles a [FrameHandlerResult].
     */
    fun handleResult(frameHandlerResult: FrameHandlerResult<D, E>): Boolean
}
