/*
 * Packs the top-left region of an ARGB bitmap into NV21: a full-size luma plane, then one
 * interleaved V/U pair per 2x2 block, computed with integer arithmetic.
 */
package io.gallero.sdk.ui.camera.util

import android.graphics.Bitmap

/**
 * Turns bitmaps back into NV21 frames.
 */
object CameraImageUtils {

    /** The top-left [width] x [height] pixels of the bitmap as an NV21 frame (BT.601). */
    fun bitmapToNv21(bitmap: Bitmap, width: Int, height: Int): ByteArray {
        val argb = IntArray(width * height)
        bitmap.getPixels(argb, 0, width, 0, 0, width, height)
        val nv21 = ByteArray(width * height * 3 / 2)
        var uvIndex = width * height
        for (j in 0 until height) {
            for (i in 0 until width) {
                val color = argb[j * width + i]
                val r = (color shr 16) and 0xff
                val g = (color shr 8) and 0xff
                val b = color and 0xff
                // Studio-range luma: white (255,255,255) gives ((220*255+128) shr 8)+16 = 235.
                val y = ((66 * r + 129 * g + 25 * b + 128) shr 8) + 16
                nv21[j * width + i] = y.coerceIn(0, 255).toByte()
                // Chroma comes from each block's top-left pixel, V before U; the size check drops
                // pairs that would overrun the buffer when width or height is odd.
                if (j % 2 == 0 && i % 2 == 0 && uvIndex + 1 < nv21.size) {
                    val v = ((112 * r - 94 * g - 18 * b + 128) shr 8) + 128
                    val u = ((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128
                    nv21[uvIndex++] = v.coerceIn(0, 255).toByte()
                    nv21[uvIndex++] = u.coerceIn(0, 255).toByte()
                }
            }
        }
        return nv21
    }
}
