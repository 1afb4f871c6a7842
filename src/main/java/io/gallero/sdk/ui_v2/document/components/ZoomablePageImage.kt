/*
 * Shows one document page's image in a layout that can be panned and pinch-zoomed, loading the
 * image through Coil with a custom fetcher for the page's document URI. ZoomableLayout holds the
 * shared ZoomableState, which defaults to a maximum zoom of 18, and calls the double-tap lambdas.
 * Its content is an AsyncImage that is optionally held to a fixed size.
 */
package io.gallero.sdk.ui_v2.document.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Precision

import io.gallero.sdk.docprocessing.Page
import io.gallero.sdk.ui_v2.common.utils.GalleroImageUri
import io.gallero.sdk.ui_v2.common.utils.galleroImageFetcherFactory
import io.gallero.sdk.ui_v2.document.screen.review.ZoomableLayout
import io.gallero.sdk.ui_v2.document.screen.review.ZoomableState
import io.gallero.sdk.ui_v2.document.screen.review.rememberZoomableState

/**
 * Double-tap toggles between resetScale and zoomScale. A page whose getDocumentUri() returns null
 * throws a NullPointerException when the content composes.
 */
@Composable
fun ZoomablePageImage(
    modifier: Modifier = Modifier,
    page: Page,
    state: ZoomableState = rememberZoomableState(maxZoom = 18f),
    resetScale: Float,
    zoomScale: Float,
    size: androidx.compose.ui.geometry.Size? = null
) {

    // Both lambdas read the same state that the layout changes. With resetScale 1 and zoomScale 3,
    // a tap at scale 3 yields 1 and a tap at scale 1 yields 3, always with a zero offset.
    ZoomableLayout(
        state = state,
        modifier = modifier,
        // Zoomed in past the reset scale: go back to it, else zoom in
        doubleTapScale = { if (state.scale > resetScale) resetScale else zoomScale },
        doubleTapOffset = { Offset.Zero },
        content = {
            val finalModifier = Modifier.composed {
                // The size is taken as pixels and turned into dp with the current density, so 1080
                // px at density 2.625 gives about 411 dp.
                if (size != null) {
                    with(
                        LocalDensity.current
                    ) {
                        Modifier
                            .size(
                                width = size.width.toDp(),
                                height = size.height.toDp()
                            )
                    }
                } else {
                    // With no size, the image is measured from its loaded content and scaled with
                    // ContentScale.Fit.
                    Modifier
                }
            }

            val context = androidx.compose.ui.platform.LocalContext.current
            val request = ImageRequest.Builder(context)
                .data(GalleroImageUri(page.getDocumentUri()!!))
                .fetcherFactory(galleroImageFetcherFactory(), GalleroImageUri::class.java)
                .size(4096)
                .precision(Precision.INEXACT)
                .build()

            AsyncImage(
                model = request,
                contentDescription = "",
                modifier = finalModifier,
                contentScale = ContentScale.Fit
            )
        }
    )
}
