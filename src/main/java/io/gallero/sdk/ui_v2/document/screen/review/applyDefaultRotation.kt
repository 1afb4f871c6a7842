package io.gallero.sdk.ui_v2.document.screen.review

/**
 * Suspends for as long as setRotation does, so callers wait for it.
 */
internal suspend fun applyDefaultRotation(
    state: PageReviewRotationState,
) {
    // Uses the rotation's default argument
    state.onPageSelected()
}
