/*
 * Receives each captured picture as raw bytes with rotation, finder corners and capture mode.
 */
package io.gallero.sdk.camera

import android.graphics.PointF

interface BasePictureCallback {
    fun onPictureTaken(image: ByteArray, rotation: Int, finderRect: List<PointF>, capturedAutomatically: Boolean)
}
