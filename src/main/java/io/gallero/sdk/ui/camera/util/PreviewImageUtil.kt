/*
 * Decodes NV21 frames into bitmaps by compressing them to JPEG and decoding that, then rotating
 * when needed; toBitmap is the same call under another name.
 */
package io.gallero.sdk.ui.camera.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.ByteArrayOutputStream

/**
 * Turns NV21 preview frames into bitmaps.
 */
object PreviewImageUtil {

    /** The frame as a bitmap, turned clockwise by [rotation] degrees. */
    fun nv21ToBitmap(nv21: ByteArray, width: Int, height: Int, rotation: Int): Bitmap {
        val output = ByteArrayOutputStream()
        YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(Rect(0, 0, width, height), 100, output)
        val bytes = output.toByteArray()
        // A frame that fails to decode yields a blank bitmap of the frame's size instead of null.
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // 0, 360 or -360 return the decoded bitmap as is; 90 or 270 make a copy with width and
        // height swapped.
        if (rotation % 360 == 0) {
            return bitmap
        }
        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun toBitmap(nv21: ByteArray, width: Int, height: Int, rotation: Int): Bitmap =
        nv21ToBitmap(nv21, width, height, rotation)
}
