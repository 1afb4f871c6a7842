/*
 * Holds a settable bitmap and exposes it as a no-argument supplier function.
 */
package io.gallero.sdk.barcode

import android.graphics.Bitmap

internal class BitmapHolderSupplier : () -> Bitmap? {
    /**
     * Returned as-is on each invoke; null until assigned.
     */
    var bitmap: Bitmap? = null
    override fun invoke(): Bitmap? {
        return bitmap
    }
}
