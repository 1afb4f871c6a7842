/*
 * Checks whether all fully opaque pixels of a bitmap share one RGB color. It copies every pixel
 * into an array and compares each opaque one with the first opaque color it finds.
 */
package de.torrotia.commons.android.graphics

import android.graphics.Bitmap
import android.graphics.Color

val Bitmap.isMonochromatic: Boolean
    get() {

        val pixels = IntArray(width * height)
        getPixels(pixels, 0, width, 0, 0, width, height)

        var color: Int? = null


        for (pixel in pixels) {

            // Alpha is dropped here, so only red, green and blue take part in the comparison.
            val pixelColor: Int = Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel))
            // only fully opaque pixels are compared
            if (Color.alpha(pixel) == 255) {

                if (color == null) {
                    color = pixelColor
                }

                if (color != pixelColor) {
                    return false
                }
            }
        }

        // This is also reached when no pixel is fully opaque, for example on a fully transparent
        // bitmap.
        return true

    }
