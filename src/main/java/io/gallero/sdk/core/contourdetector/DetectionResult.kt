package io.gallero.sdk.core.contourdetector

import android.graphics.Point
import android.graphics.PointF

/**
 * @property status this property represents a document detection status result
 * @property detectionScore document detection score.
 */
data class DetectionResult(
    val status: DocumentDetectionStatus,
    val polygon: List<Point>,
    val polygonF: List<PointF>,
    val detectionScore: Double,
    val horizontalLines: List<Line2D>,
    val verticalLines: List<Line2D>,
    val averageBrightness: Int
)
