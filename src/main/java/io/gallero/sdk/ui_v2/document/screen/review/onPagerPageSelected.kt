/*
 * Forwards the pager's current page index to the rotation state as the selected page.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.foundation.pager.PagerState

internal suspend fun onPagerPageSelected(
    state: PageReviewRotationState,
    pagerState: PagerState
) {
    state.onPageSelected(pagerState.currentPage)
}
