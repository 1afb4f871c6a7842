package io.gallero.sdk.camera

import android.graphics.PointF

/**
 * Abstract implementation of [BasePictureCallback].
 */
@Suppress("unused")
abstract class PictureCallback : BasePictureCallback {

    /**
     * Adapts the full callback to the shorter form; finderRect is dropped and is not passed on.
     */
    override fun onPictureTaken(image: ByteArray, imageOrientation: Int, finderRect: List<PointF>, capturedAutomatically: Boolean) {
        onPictureTaken(image, CaptureInfo(imageOrientation, capturedAutomatically))
    }

    /** Callback that is called when the picture is taken */
    abstract fun onPictureTaken(image: ByteArray, captureInfo: CaptureInfo)

    companion object {

        /** An empty [PictureCallback] implementation */
        @JvmField val EMPTY = object: PictureCallback() {
            // Ignores every picture, so it can be registered where a non-null callback is
            // required.
            override fun onPictureTaken(image: ByteArray, captureInfo: CaptureInfo) = Unit
        }
    }
}
