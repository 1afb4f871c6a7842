/*
 * Pairs a zoom factor with a flag that says whether to apply it.
 */
package io.gallero.sdk.ui_v2.common.camera

data class ZoomCameraValue(
    val zoomFactor: Float,
    val applyValue: Boolean
)
