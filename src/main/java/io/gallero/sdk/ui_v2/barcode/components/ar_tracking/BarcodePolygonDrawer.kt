/*
 * Renders barcode outlines onto a Compose canvas. For each path and element pair in the observed
 * map, it picks a corner-rounding effect, a stroke colour and a stroke width from the element's
 * polygon style, choosing by whether the element is highlighted. It then optionally fills the path
 * and strokes it on top. The map is read again each time the drawer is invoked, so every call
 * draws whatever entries the state holds at that moment.
 */
package io.gallero.sdk.ui_v2.barcode.components.ar_tracking

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas

/**
 * Draws the polygon of every barcode element held in [barcodeElements],
 * optionally filled, using the highlighted or the regular polygon style.
 */
class BarcodePolygonDrawer(
    private val barcodeElements: State<Map<Path, BarcodeElement<*>>>,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        // An element is skipped entirely, with neither fill nor stroke, unless its style enables
        // polygons and the element itself also asks to be drawn.
        barcodeElements.value.forEach { (path, element) ->
            if (element.polygonStyle.drawPolygon && element.shouldDrawPolygon) {
                // The highlighted and regular branches read different style fields. The chosen
                // corner effect is reused by both the fill and the stroke, so the two share the
                // same rounded corners.
                val (pathEffect, strokeColor, strokeWidth) = if (element.shouldHighlight) {
                    element.polygonStyle.run {
                        Triple(
                            PathEffect.cornerPathEffect(
                                cornerHighlightedRadius
                            ),
                            strokeHighlightedColor,
                            strokeHighlightedWidth,
                        )
                    }
                } else {
                    element.polygonStyle.run {
                        Triple(PathEffect.cornerPathEffect(cornerRadius), strokeColor, strokeWidth)
                    }
                }
                // The fill is drawn before the stroke so the outline stays on top. A highlighted
                // element checks only the highlighted fill flag and never falls back to the
                // regular fill.
                if (element.shouldHighlight) {
                    if (element.polygonStyle.useFillHighlighted) {
                        // A canvas Paint is used for the fill because it can carry the corner path
                        // effect, which the DrawScope Fill style cannot.
                        drawIntoCanvas { canvas ->
                            // Set up the Paint object with the desired color
                            val paint = Paint().apply {
                                style = PaintingStyle.Fill
                                color = element.polygonStyle.fillHighlightedColor
                                this.pathEffect = pathEffect
                            }
                            canvas.drawPath(path, paint)
                        }
                    }
                } else if (element.polygonStyle.useFill) {
                    drawIntoCanvas { canvas ->
                        // Set up the Paint object with the desired color
                        val paint = Paint().apply {
                            style = PaintingStyle.Fill
                            color = element.polygonStyle.fillColor
                            this.pathEffect = pathEffect
                        }
                        canvas.drawPath(path, paint)
                    }
                }
                // Every element that passed the first check gets this stroke, with butt caps and
                // miter joins, which the corner effect then rounds.
                drawPath(
                    path = path,
                    color = strokeColor,
                    style = Stroke(
                        width = strokeWidth, cap = StrokeCap.Butt,
                        join = StrokeJoin.Miter,
                        pathEffect = pathEffect
                    )
                )
            }
        }

    }

}
