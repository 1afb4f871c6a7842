/*
 * Exposes one index of a PolygonElement's coordinates array as an animatable float property, so a
 * spring animation can drive that single coordinate.
 */
package io.gallero.sdk.ui_v2.document.components.camera

import androidx.dynamicanimation.animation.FloatPropertyCompat

internal class PolyPointWrapper(private val coordinate: Int) : FloatPropertyCompat<PolygonElement>(
    "coordinate$coordinate"
) {
    override fun getValue(polygonElement: PolygonElement): Float {
        return polygonElement.coordinates[coordinate]
    }

    override fun setValue(polygonElement: PolygonElement, value: Float) {
        polygonElement.coordinates[coordinate] = value
    }
}
