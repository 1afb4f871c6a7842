/*
 * Holds mutable drawing state for one polygon. reset replaces coordinates and outline with new
 * unit-square arrays (0,0),(1,0),(1,1),(0,1) and clears points, leaving the flags, styles and
 * spring animations untouched.
 */
package io.gallero.sdk.ui_v2.document.components.camera

import android.graphics.PointF
import androidx.dynamicanimation.animation.SpringAnimation

class PolygonElement(defaultStyle: PolygonStyle) {

    var isVisible = false
    var isSelected: Boolean = false
    var style = defaultStyle
    var activeStyle = defaultStyle

    var points = emptyList<PointF>()
    var coordinates = createDefaultCoordinates()
    var outline = createDefaultCoordinates()

    var springAnimations = emptyList<SpringAnimation>()

    fun createDefaultCoordinates() = floatArrayOf(
        0f, 0f,
        1f, 0f,
        1f, 1f,
        0f, 1f
    )

    fun reset() {
        coordinates = createDefaultCoordinates()
        outline = createDefaultCoordinates()
        points = emptyList()
    }
}
