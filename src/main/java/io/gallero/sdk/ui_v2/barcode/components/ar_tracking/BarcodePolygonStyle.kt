package io.gallero.sdk.ui_v2.barcode.components.ar_tracking

import androidx.compose.ui.graphics.Color

/**
 * A class that contains all styling for a barcode polygon
 * drawPolygon: bool which tells us if we want to draw the polygon or not
 * useFill: bool which tells us if we want to draw the polygon with a fill
 * useFillHighlighted: bool which tells us if we want to draw the polygon with a fill when is highlighted or pressed
 * cornerHighlightedRadius: float - the corner radius for when the polygon is highlighted/pressed
 * strokeHighlightedWidth: float - defines the stroke width for when the polygon is highlighted/pressed
 * cornerRadius: float - the corner radius
 * strokeWidth: float - defines the stroke width
 * strokeColor: Color - the stroke color
 * strokeHighlightedColor: Color - defines the stroke color for when the polygon is highlighted/pressed
 * fillColor: Color - the fill color
 * fillHighlightedColor: Color - the fill color for when the polygon is highlighted/pressed
 * shouldDrawShadows: Boolean - if we want to draw shadows
 */
data class BarcodePolygonStyle(
    var drawPolygon: Boolean,
    val useFill: Boolean,
    val useFillHighlighted: Boolean,
    val cornerHighlightedRadius: Float,
    val strokeHighlightedWidth: Float,
    val cornerRadius: Float,
    val strokeWidth: Float,
    val strokeColor: Color,
    val strokeHighlightedColor: Color,
    val fillColor: Color,
    val fillHighlightedColor: Color,
    val shouldDrawShadows: Boolean,
)
