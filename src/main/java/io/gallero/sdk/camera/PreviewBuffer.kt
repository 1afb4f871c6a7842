package io.gallero.sdk.camera

/**
 * The object will process/manage the camera preview frames.
 */
interface PreviewBuffer {

    /**
     * Sets the handler that receives the preview frames this buffer manages.
     */
    fun setFrameHandler(frameHandler: FrameHandler)
}
