/*
 * Clears the rotation state for a single page by delegating to its reset.
 */
package io.gallero.sdk.ui_v2.document.screen.review

internal suspend fun resetOnePageRotation(
    state: PageReviewRotationState,
) {
    state.reset()
}
