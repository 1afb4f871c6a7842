package io.gallero.sdk.ui

import io.gallero.sdk.camera.CaptureInfo

/**
 * Implementers receive the raw capture bytes together with their capture metadata.
 */
public interface ICameraViewCallback {
    /**
     * Called with the image data of a picture taken by the camera.
     *
     * @param data image data taken by the camera
     * @param captureInfo info related to the capture
     */
    public fun onPictureCaptured(data: ByteArray, captureInfo: CaptureInfo)
}
