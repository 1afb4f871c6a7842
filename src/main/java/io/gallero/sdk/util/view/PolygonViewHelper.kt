package io.gallero.sdk.util.view

import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Maps polygons given in 0..1 fractions of a frame into the pixels of a view area (set by
 * [setLayout] or [setImageSize]), turned by the frame's rotation (set by [setRotation]), and back.
 */
open class PolygonViewHelper {

    protected var left = 0
    protected var top = 0
    protected var width = 0
    protected var height = 0
    private var rotation = 0

    fun setLayout(left: Int, top: Int, right: Int, bottom: Int) {
        this.left = left
        this.top = top
        this.width = right - left
        this.height = bottom - top
    }

    fun setImageSize(width: Int, height: Int) {
        setLayout(0, 0, width, height)
    }

    /** The frame's rotation in degrees clockwise (0, 90, 180 or 270). */
    fun setRotation(rotation: Int) {
        this.rotation = ((rotation % 360) + 360) % 360
    }

    /** Writes the corners as x,y pairs in view pixels into [points]. */
    fun polygonToPoints(polygon: List<PointF>, points: FloatArray) {
        var i = 0
        for (point in polygon) {
            if (i + 1 >= points.size) break
            val rotated = rotate(point.x, point.y)
            points[i++] = left + rotated.x * width
            points[i++] = top + rotated.y * height
        }
    }

    /** Sets [drawingPolygon] to [polygon] in view pixels, point by point. */
    fun getDrawingPolygon(polygon: List<PointF>, drawingPolygon: List<PointF>) {
        for (i in 0 until minOf(polygon.size, drawingPolygon.size)) {
            val rotated = rotate(polygon[i].x, polygon[i].y)
            drawingPolygon[i].set(left + rotated.x * width, top + rotated.y * height)
        }
    }

    /** Sets [polygon] to [drawingPolygon] in 0..1 frame fractions, point by point. */
    fun getPolygonFromDrawingPolygon(drawingPolygon: List<PointF>, polygon: List<PointF>) {
        for (i in 0 until minOf(polygon.size, drawingPolygon.size)) {
            val x = if (width == 0) 0f else (drawingPolygon[i].x - left) / width
            val y = if (height == 0) 0f else (drawingPolygon[i].y - top) / height
            polygon[i].set(rotateBack(x, y))
        }
    }

    private fun rotate(x: Float, y: Float): PointF = when (rotation) {
        90 -> PointF(1f - y, x)
        180 -> PointF(1f - x, 1f - y)
        270 -> PointF(y, 1f - x)
        else -> PointF(x, y)
    }

    private fun rotateBack(x: Float, y: Float): PointF = when (rotation) {
        90 -> PointF(y, 1f - x)
        180 -> PointF(1f - x, 1f - y)
        270 -> PointF(1f - y, x)
        else -> PointF(x, y)
    }

    /** A straight line a*x + b*y = c through two points. */
    class Line {
        private var a = 0.0
        private var b = 0.0
        private var c = 0.0

        fun calculateLine(start: PointF, end: PointF) {
            a = (end.y - start.y).toDouble()
            b = (start.x - end.x).toDouble()
            c = a * start.x + b * start.y
        }

        fun getDistanceToPoint(point: PointF): Double {
            val norm = hypot(a, b)
            return if (norm == 0.0) Double.MAX_VALUE else abs(a * point.x + b * point.y - c) / norm
        }

        /** Where the two lines cross; NaN coordinates for parallel lines. */
        fun getIntersectionPoint(other: Line): PointF {
            val determinant = a * other.b - other.a * b
            if (determinant == 0.0) return PointF(Float.NaN, Float.NaN)
            return PointF(
                ((other.b * c - b * other.c) / determinant).toFloat(),
                ((a * other.c - other.a * c) / determinant).toFloat()
            )
        }
    }

    /**
     * One side of the polygon from [pointA] to [pointB]; [pointFarA] and [pointFarB] are the other
     * ends of the two neighbouring sides, along [lineA] and [lineB].
     */
    class Edge {
        var pointA = PointF()
        var pointB = PointF()
        var pointFarA = PointF()
        var pointFarB = PointF()
        var isDetectedLine = false
        var prevX = 0f
        var prevY = 0f
        val lineA = Line()
        val lineB = Line()
        val edgeLine = Line()

        /** The middle of the side, where its handle is drawn. */
        val handle: PointF
            get() = PointF((pointA.x + pointB.x) / 2f, (pointA.y + pointB.y) / 2f)

        val isHorizontal: Boolean
            get() = abs(pointB.x - pointA.x) >= abs(pointB.y - pointA.y)

        val angleInDegrees: Float
            get() = Math.toDegrees(atan2((pointB.y - pointA.y).toDouble(), (pointB.x - pointA.x).toDouble())).toFloat()
    }
}
