/*
 * Rotates camera frames in quarter turns by copying into a new array of width × height bytes. Only
 * that leading Y plane is read, so the result carries no chroma. rotateYUV21Image picks the
 * routine by angle and returns the input array itself for any other value.
 */
package io.gallero.sdk.util

object YUVUtil {

    private fun rotate180(data: ByteArray, imageWidth: Int, imageHeight: Int): ByteArray {
        val yuv = ByteArray(imageWidth * imageHeight)
        // Rotate the Y luma
        var i = 0
        // Reading the plane backwards reverses both pixel order and row order, which is a 180°
        // turn.
        for (idx in imageWidth * imageHeight - 1 downTo 0) {
            yuv[i] = data[idx]
            i++
        }
        return yuv
    }

    private fun rotateCCW(data: ByteArray, imageWidth: Int, imageHeight: Int): ByteArray {
        val yuv = ByteArray(imageWidth * imageHeight)
        // Rotate the Y luma
        var i = 0
        val count = imageWidth * imageHeight
        for (x in 0 until imageWidth) {
            for (y in imageHeight - 1 downTo 0) {
                // Walks columns like rotateCW but fills from the end, giving the opposite quarter
                // turn. The output rows are imageHeight long.
                yuv[count - 1 - i] = data[x + (y * imageWidth)]
                i++
            }
        }
        return yuv
    }

    private fun rotateCW(data: ByteArray, imageWidth: Int, imageHeight: Int): ByteArray {
        val yuv = ByteArray(imageWidth * imageHeight)
        // Rotate the Y luma
        var i = 0
        for (x in 0 until imageWidth) {
            for (y in imageHeight - 1 downTo 0) {
                // Source column x, read bottom to top, becomes output row x.
                yuv[i] = data[x + (y * imageWidth)]
                i++
            }
        }
        return yuv
    }

    fun rotateYUV21Image(cameraRotation: Int, data: ByteArray, imageWidth: Int, imageHeight: Int): ByteArray {
        return when (cameraRotation) {
            90 -> rotateCW(data, imageWidth, imageHeight)
            180 -> rotate180(data, imageWidth, imageHeight)
            270 -> rotateCCW(data, imageWidth, imageHeight)
            else -> data
        }
    }
}
