package io.gallero.sdk.ui_v2.barcode.components.ar_tracking

import android.graphics.PointF
import androidx.dynamicanimation.animation.SpringAnimation
import io.gallero.sdk.barcode.entity.BarcodeItem

/**
 * A class that represents a [data] object and a visual [barcodeItem] representation
 * Don't confuse this with [BarcodeItem]
 */

class BarcodeElement<T>(
    val barcodeItem: BarcodeItem,
    var polygonStyle: BarcodePolygonStyle
) {
    /**
     * Stays null until a caller assigns it.
     */
    var data: T? = null

    // If you want to show the barcode polygon
    var shouldDrawPolygon: Boolean = false
    var shouldHighlight: Boolean = false

    // Barcode polygon
    var polygon = listOf<PointF>()

    // simplified representation of polygon as X and Y coords
    var points: FloatArray = getDefaultArray()

    // We use animationPoints to house interpolation values between our current points and new ones
    var animationPoints: FloatArray = getDefaultArray()
    var animators = listOf<SpringAnimation>()

    /**
     * Four x,y pairs trace a unit square: (0,0), (1,0), (1,1), (0,1).
     */
    private fun getDefaultArray() = floatArrayOf(0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f)

    /**
     * Only display text and format name feed the hash, e.g. text "123" with format "X" hashes
     * "123_X".
     */
    override fun hashCode(): Int {
        return "${barcodeItem.displayText}_${barcodeItem.format.name}".hashCode()
    }

    /**
     * Returns the same key string that hashCode is built from.
     */
    override fun toString(): String {
        return "${barcodeItem.displayText}_${barcodeItem.format.name}"
    }
}
