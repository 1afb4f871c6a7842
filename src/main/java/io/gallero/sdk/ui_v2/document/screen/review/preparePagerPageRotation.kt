/*
 * Hands the pager page's measured layout size from its coordinates to the rotation state to
 * prepare rotation.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.ui.layout.LayoutCoordinates

internal suspend fun preparePagerPageRotation(
    state: PageReviewRotationState,
    coordinates: LayoutCoordinates,
) {
    state.prepareRotation(coordinates.size)
}
