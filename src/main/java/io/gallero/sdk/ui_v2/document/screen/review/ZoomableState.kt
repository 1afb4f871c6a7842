/*
 * Remembers a ZoomableState that rememberSaveable restores through its saver across recreation, so
 * the arguments only seed its first creation.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.annotation.FloatRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
internal fun rememberZoomableState(
    @FloatRange(from = 0.0) zoom: Float = 1f,
    @FloatRange(from = 0.0) maxZoom: Float = Float.MAX_VALUE,
    @FloatRange(from = 0.0) offsetX: Float = 0f,
    @FloatRange(from = 0.0) offsetY: Float = 0f,
): ZoomableState = rememberSaveable(saver = ZoomableState.saver()) {
    // Runs only when no saved state exists, so later argument changes are ignored.
    ZoomableState(
        zoom = zoom,
        maxZoom = maxZoom,
        offsetX = offsetX,
        offsetY = offsetY,
    )
}
