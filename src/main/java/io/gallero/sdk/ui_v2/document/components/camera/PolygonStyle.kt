/*
 * Bundles the flags, sizes and colors for drawing a polygon; only drawPolygon can be changed after
 * construction.
 */
package io.gallero.sdk.ui_v2.document.components.camera

import androidx.compose.ui.graphics.Color

data class PolygonStyle(
    var drawPolygon: Boolean,
    val useFill: Boolean,
    val cornerRadius: Float,
    val strokeWidth: Float,
    val strokeColor: Color,
    val fillColor: Color,
    val shouldDrawShadows: Boolean
)
