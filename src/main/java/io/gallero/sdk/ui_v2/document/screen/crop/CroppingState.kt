/*
 * Holds the crop screen's editable state as separate MutableStateFlows: polygon corners, detection
 * status, line lists, rotation and how the polygon was last set. updatePolygon writes polygon,
 * status and polygon type together, and resetPolygon sends a full polygon through it as RESET.
 */
package io.gallero.sdk.ui_v2.document.screen.crop

import android.graphics.PointF

import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import io.gallero.sdk.core.contourdetector.Line2D
import io.gallero.sdk.ui_v2.document.screen.crop.CroppingState.PolygonType.DETECTION
import io.gallero.sdk.ui_v2.document.screen.crop.CroppingState.PolygonType.FREE_FORM
import io.gallero.sdk.ui_v2.document.screen.crop.CroppingState.PolygonType.RESET
import io.gallero.sdk.util.PolygonHelper
import io.gallero.sdk.util.isDefault

import kotlinx.coroutines.flow.MutableStateFlow

class CroppingState(
    initialPolygon: List<PointF> = PolygonHelper.getFullPolygon(),
    defaultRotation: Int = 0
) {

    val polygon = MutableStateFlow(initialPolygon)
    val status = MutableStateFlow<DocumentDetectionStatus?>(null)
    val detectedLines = MutableStateFlow<List<Line2D>>(emptyList())
    val lines = MutableStateFlow<List<Line2D>>(emptyList())
    val rotation = MutableStateFlow(defaultRotation)

    /**
     * A starting polygon that passes isDefault counts as RESET, and any other as FREE_FORM.
     */
    val polygonType = MutableStateFlow(initialPolygon.polygonType())

    fun updatePolygon(
        polygon: List<PointF>,
        status: DocumentDetectionStatus? = null,
        changeType: PolygonType = FREE_FORM
    ) {
        // Copies into a new list, but the PointF objects stay shared with the caller.
        this.polygon.value = polygon.map { it }

        // Only DETECTION keeps a status; RESET and FREE_FORM clear any earlier one.
        this.status.value = when (changeType) {
            DETECTION -> status
            else -> null
        }

        polygonType.value = changeType
    }

    fun resetPolygon() {
        updatePolygon(
            polygon = PolygonHelper.getFullPolygon(),
            changeType = RESET
        )
    }

    fun rotate() {
        val angle = rotation.value + 90

        // Example: 0 gives 90 % 360 = 90, 270 gives 360, and 360 gives 450 % 360 = 90.
        rotation.value = when (rotation.value > 0 && angle <= 360) {
            true -> angle
            else -> angle % 360
        }
    }

    enum class PolygonType {
        DETECTION,
        RESET,
        FREE_FORM
    }
}

/**
 * Never returns DETECTION.
 */
private fun List<PointF>.polygonType(): CroppingState.PolygonType = when {
    isDefault() -> RESET
    else -> FREE_FORM
}
