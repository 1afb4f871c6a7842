/*
 * Passes the measured size from the given layout coordinates to the rotation state so it can
 * prepare rotation.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.ui.layout.LayoutCoordinates

internal suspend fun prepareOnePageRotation(
    state: PageReviewRotationState,
    coordinates: LayoutCoordinates,
) {
    state.prepareRotation(coordinates.size)
}
