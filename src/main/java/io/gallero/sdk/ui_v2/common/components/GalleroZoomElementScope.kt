package io.gallero.sdk.ui_v2.common.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Throws when read without a provider, so sharedZoomImage works only inside a composable that
 * provides a GalleroZoomScope.
 */
internal val LocalGalleroZoomElementScope = staticCompositionLocalOf<GalleroZoomScope> {
    error("No GalleroZoomElementScope provided")
}

/**
 * Records the window position and size of an image composable under [pageId] in the current zoom scope.
 */
@Composable
fun Modifier.sharedZoomImage(pageId: String): Modifier {
    val zoomScope = LocalGalleroZoomElementScope.current
    DisposableEffect(key1 = pageId) {
        // Drops stale bounds for this id; fresh ones arrive on the next layout pass.
        zoomScope.pageBounds.remove(pageId)

        onDispose {
            // Removed on disposal, so only composed pages keep entries.
            zoomScope.pageBounds.remove(pageId)
        }
    }

    return this.then(
        Modifier.onGloballyPositioned { layoutCoordinates ->
            val positionInWindow = layoutCoordinates.boundsInWindow()
            zoomScope.pageBounds[pageId] = Pair(
                positionInWindow.topLeft,
                positionInWindow.size,
            )
        }
    )
}
