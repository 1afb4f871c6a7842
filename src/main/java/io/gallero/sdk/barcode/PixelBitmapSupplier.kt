/*
 * Each call builds a new ARGB_8888 bitmap from the width, height and pixel bytes assigned
 * beforehand. Both dimensions start at zero, so they must be set first, and pixels needs at least
 * width*height*4 bytes (2x2 needs 16).
 */
package io.gallero.sdk.barcode

import android.graphics.Bitmap
import java.nio.ByteBuffer

internal class PixelBitmapSupplier : () -> Bitmap {

    var width: Int = 0
    var height: Int = 0
    var pixels: ByteArray = ByteArray(0)

    override fun invoke(): Bitmap {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            copyPixelsFromBuffer(ByteBuffer.wrap(pixels))
        }
    }

}
