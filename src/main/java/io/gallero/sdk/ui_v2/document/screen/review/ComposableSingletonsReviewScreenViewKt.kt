package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.runtime.Composable
import io.gallero.sdk.ui_v2.common.utils.galleroRed
import io.gallero.sdk.ui_v2.document.configuration.ReviewScreenConfiguration

object ComposableSingletonsReviewScreenViewKt {
    /**
     * The review bottom bar of an empty document, on page index 3, with no progress.
     */
    val reviewBottomBarPreview
        : @Composable (() -> Unit) = {
            ReviewBottomBar(
                config = ReviewScreenConfiguration().bottomBar,
                bottomBarBackground = galleroRed(),
                onUiAction = {},
                progressType = null,
                currentPage = 3,
                pageCount = 0
            )
        }
}
