package io.gallero.sdk.ui_v2.barcode.components.ar_tracking

import androidx.dynamicanimation.animation.FloatPropertyCompat

/**
 * This class wraps one index of the points array of a [BarcodeElement] so that property animators
 * can perform spring animations on these points.
 *
 * @param T type of underlying barcode item
 */
internal class PolyPointWrapper<T>(
    private val coordinateIndex: Int
) :
    FloatPropertyCompat<BarcodeElement<T>>(
        "coordinate$coordinateIndex"
    ) {
    /**
     * coordinateIndex must lie within points, or reading throws.
     */
    override fun getValue(barcodeElement: BarcodeElement<T>): Float {
        return barcodeElement.points[coordinateIndex]
    }

    /**
     * Writes straight into the element's points array, so each animation step reshapes the element
     * in place.
     */
    override fun setValue(barcodeElement: BarcodeElement<T>, value: Float) {
        barcodeElement.points[coordinateIndex] = value
    }
}
