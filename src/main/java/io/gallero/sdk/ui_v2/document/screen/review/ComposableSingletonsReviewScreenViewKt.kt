package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.runtime.Composable
import io.gallero.sdk.ui_v2.common.utils.galleroRed
import io.gallero.sdk.ui_v2.document.configuration.ReviewScreenConfiguration
import kotlinx.coroutines.flow.MutableSharedFlow

object ComposableSingletonsReviewScreenViewKt {
    /**
     * Calling fileIOProcessorProvider throws NotImplementedError, so this preview renders only
     * while nothing invokes the provider.
     */
    val previewLambda
        : @Composable (() -> Unit) = {
            showReviewScreenContent(
                configuration = ReviewScreenConfiguration(),
                color = galleroRed(),
                pages = listOf(),
                pageIndex = 3,
                progress = null,
                showThumbnails = true,
                onAction = {},
                events = MutableSharedFlow(),
                scrollPosition = 0,
                fileIOProcessorProvider = { TODO() }
            )
        }
}
