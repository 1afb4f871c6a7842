/*
 * Returns the pager page's rotation state to its starting point via its reset.
 */
package io.gallero.sdk.ui_v2.document.screen.review

internal suspend fun resetPagerPageRotation(
    state: PageReviewRotationState,
) {
    state.reset()
}
