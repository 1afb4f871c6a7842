/*
 * Converts flat coordinate lists to points and back, and compares polygons either exactly against
 * the full-frame shapes or within a distance tolerance. JvmName makes Java see these functions in
 * the class PolygonHelperKt.
 */
@file:JvmName("PolygonHelperKt")

package io.gallero.sdk.util

import android.graphics.PointF
import kotlin.math.sqrt

internal fun List<Double>.coordinatesToPoints(): List<PointF> {
    val points = mutableListOf<PointF>()
    // Reads values as (x, y) pairs. An odd-length list fails on the out-of-range this[i + 1].
    for (i in indices step 2) {
        points.add(PointF(this[i].toFloat(), this[i + 1].toFloat()))
    }
    return points
}

internal fun List<PointF>.isDefault(): Boolean {
    val fullPolygon = PolygonHelper.getFullPolygon()
    val fullPolygonCCW = PolygonHelper.getFullPolygonCCW()

    // Uses exact float equality index by index, so a corner at 0.001 instead of 0 is not treated
    // as default.
    val fullPolygonAreEquals = this.size == 4
            && this.indices.all { this[it].arePointsEqual(fullPolygon[it]) }

    val fullPolygonAreEqualsCCW = this.size == 4
            && this.indices.all { this[it].arePointsEqual(fullPolygonCCW[it]) }

    return fullPolygonAreEquals || fullPolygonAreEqualsCCW
}

internal fun List<PointF>.isSimilarWithThreshold(polygon: List<PointF>, epsilon: Float = 0.005f): Boolean {
    if (this.size != polygon.size) return false

    // Every same-index point pair must lie within epsilon in Euclidean distance. A single farther
    // pair returns false.
    return this.zip(polygon).all { (point1, point2) ->
        sqrt((point1.x - point2.x) * (point1.x - point2.x) + (point1.y - point2.y) * (point1.y - point2.y)) <= epsilon
    }
}

internal fun List<PointF>.pointsToCoordinates(): List<Double> {
    val coordinates = mutableListOf<Double>()
    this.forEach {
        coordinates.add(it.x.toDouble())
        coordinates.add(it.y.toDouble())
    }
    return coordinates
}

internal fun PointF.arePointsEqual(otherPoint: PointF): Boolean {
    return this.x == otherPoint.x && this.y == otherPoint.y
}
