/*
 * A line segment between two float points, used for the detected horizontal and vertical lines.
 */
package io.gallero.sdk.core.contourdetector

import android.graphics.PointF

data class Line2D(
    @JvmField val start: PointF,
    @JvmField val end: PointF
)
