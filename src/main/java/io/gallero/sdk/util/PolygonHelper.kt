/*
 * Works on quadrilaterals in normalized 0–1 frame coordinates. It estimates a polygon's aspect
 * ratio, supplies the full-frame polygon in two corner orders, and rotates polygons about the
 * frame centre. rotatePolygon calls isDefault, which compares the input with both full-frame
 * lists, so a full-frame polygon is returned as is.
 */
package io.gallero.sdk.util

import android.graphics.PointF
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class PolygonHelper {

    companion object {

        @JvmStatic
        fun approximatePolygonAspectRatio(polygon: List<PointF>, frameWidth: Int, frameHeight: Int, frameOrientation: Int): Float {
            // Assumes corners 0→1 span the width and 1→2 the height. For example, x going 0.1→0.9
            // on a 1000-pixel frame gives 800.
            val frameW = (polygon[1].x - polygon[0].x) * frameWidth
            val frameH = (polygon[2].y - polygon[1].y) * frameHeight

            // At 90 or 270 degrees the frame is sideways, so the ratio is inverted.
            if (frameOrientation % 180 == 0) {
                return frameW / frameH
            }

            return frameH / frameW
        }

        @JvmStatic
        fun getFullPolygon(): ArrayList<PointF> {
            return arrayListOf(
                    PointF(0.0f, 0.0f),
                    PointF(0.0f, 1.0f),
                    PointF(1.0f, 1.0f),
                    PointF(1.0f, 0.0f)
            )
        }

        @JvmStatic
        fun getFullPolygonCCW(): ArrayList<PointF> {
            return arrayListOf(
                    PointF(0.0f, 0.0f),
                    PointF(1.0f, 0.0f),
                    PointF(1.0f, 1.0f),
                    PointF(0.0f, 1.0f)
            )
        }

        @JvmStatic
        fun rotatePolygon(polygon: List<PointF>, rotation: Float = 0.0f): List<PointF> {
            val rotatedPolygon = ArrayList<PointF>()

            if (polygon.isDefault()) {
                return polygon
            }

            val cwRotation = (rotation * PI / 180).toFloat()
            // At 90 degrees, (x, y) maps to (1 − y, x), so (0, 0) becomes (1, 0).
            polygon.forEach { point ->
                val rotatedPoint = PointF(
                    (0.5f + (point.x - 0.5f) * cos(cwRotation) + (0.5f - point.y) * sin(cwRotation)).toFloat(),
                    (0.5f + (point.y - 0.5f) * cos(cwRotation) + (point.x - 0.5f) * sin(cwRotation)).toFloat()
                )
                rotatedPolygon.add(rotatedPoint)
            }
            // Shifts list positions by one per quarter turn so corner indices follow the rotation.
            // Fractions of 90 are truncated.
            java.util.Collections.rotate(rotatedPolygon, (rotation / 90).toInt())
            return rotatedPolygon
        }
    }
}
