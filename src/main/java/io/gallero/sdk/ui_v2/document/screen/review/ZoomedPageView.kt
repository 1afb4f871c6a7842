/*
 * Shows one page full-screen over a tinted overlay and animates it between its spot in the review
 * layout and the center of the screen. ReviewZoomedPageView finds the page's bounds in the zoom
 * element scope and works out how far the page's center is from the container's center. One
 * transition, keyed on the appeared state, drives both the background alpha and the page
 * translation. Setting appeared to true on the first composition opens the view. Closing sets it
 * to false, animates the zoom scale and pan back to rest, and then calls onClose.
 * ZoomCancelButtonLayout places a close button below the status bar that starts this close
 * sequence.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateOffset
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.unit.dp
import io.gallero.sdk.docprocessing.Page
import io.gallero.sdk.ui_v2.common.components.LocalGalleroZoomElementScope
import io.gallero.sdk.ui_v2.common.components.StatusBarSpacer
import io.gallero.sdk.ui_v2.common.components.GalleroButton
import io.gallero.sdk.ui_v2.document.components.ZoomablePageImage
import io.gallero.sdk.ui_v2.document.configuration.ZoomOverlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The appeared state starts false, so the first frame draws the page at its layout position with a
 * fully transparent background.
 */
@Composable
fun ReviewZoomedPageView(
    modifier: Modifier = Modifier,
    config: ZoomOverlay,
    page: Page,
    maxScale: Float = 4f,
    minScale: Float = 1f,
    startScale: Float = 1f,
    doubleTapScale: Float = 2f,
    appeared: MutableState<Boolean> = remember { mutableStateOf(false) },
    scope: CoroutineScope = rememberCoroutineScope(),
    onClose: () -> Unit,
) {
    val transition = updateTransition(appeared.value, label = "previewTransition")

    // Alpha moves between 0 and the overlay color's own alpha over 350 ms, so the overlay fades in
    // only to its configured translucency.
    val alpha by transition.animateFloat(
        label = "backgroundAlpha",
        transitionSpec = { tween(durationMillis = 350, easing = FastOutSlowInEasing) }
    ) { if (it) config.overlayColor.colorOrPalette().alpha else 0f }

    BoxWithConstraints(
        modifier = modifier
            .background(config.overlayColor.colorOrPalette().copy(alpha = alpha))
            .semantics(false) { isTraversalGroup = true }
    ) {

        val containerWidth = constraints.maxWidth.toFloat()
        val containerHeight = constraints.maxHeight.toFloat()
        // Offset of the page element's center from the container's center, used as the start position
        val (targetOffsetState, size) = LocalGalleroZoomElementScope.current.let {
            // The page is matched by pageId; if it has no recorded bounds, the result is a zero
            // offset and a null size, and the page starts centered with no slide-in.
            val entry = it.pageBounds.entries.firstOrNull { e -> e.key == page.pageId }
            if (entry != null) {
                val pageSize = entry.value.second
                val pagePosCenterX = entry.value.first.x + pageSize.width / 2f
                val pagePosCenterY = entry.value.first.y + pageSize.height / 2f

                // Example: in a 1080x1920 container, a 200x300 page at (100, 400) has its center
                // at (200, 550), which gives an offset of (-340, -410).
                val offsetX = pagePosCenterX - (containerWidth / 2f)
                val offsetY = pagePosCenterY - (containerHeight / 2f)
                Offset(offsetX, offsetY) to pageSize
            }
            else Offset.Zero to null
        }
        val zoomableState = rememberZoomableState(
            zoom = minScale, maxZoom = maxScale
        )

        // The target is zero while appeared is true and the page's layout offset while it is
        // false, so closing slides the page back toward where it came from.
        val animatedTranslateOffset by transition.animateOffset(
            label = "targetOffset",
            transitionSpec = { tween(durationMillis = 350, easing = FastOutSlowInEasing) },
            targetValueByState = { if (it) Offset.Zero else targetOffsetState }
        )
        // animateOffsetAsState uses its default spring on top of the tween, so the drawn
        // translation trails the transition value slightly.
        val animatedOffset by animateOffsetAsState(Offset(animatedTranslateOffset.x, animatedTranslateOffset.y), label = "")
        // This runs once per composition entry; flipping appeared starts the open transition while
        // the scale animates from minScale to startScale.
        LaunchedEffect(Unit) {
            appeared.value = true
            zoomableState.animateScaleTo(startScale)
        }
        ZoomablePageImage(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    translationX = animatedOffset.x
                    translationY = animatedOffset.y
                },
            page = page, state = zoomableState,
            resetScale = minScale, zoomScale = doubleTapScale, size = size
        )
        // While closeJob is active, later close requests are ignored, so the close sequence cannot
        // start twice.
        var closeJob: Job? by remember { mutableStateOf<Job?>(null) }
        ZoomCancelButtonLayout(
            config = config, scope = scope,
            appearedState = appeared, zoomState = zoomableState,
            minScale = minScale
        ) {
            if (closeJob?.isActive == true) return@ZoomCancelButtonLayout
            // This lambda is the onClose of the button layout; it runs after the button's own
            // reset, so here the scale and offset animations usually have little left to do.
            closeJob = scope.launch {
                appeared.value = false
                awaitAll(
                    async { zoomableState.animateScaleTo(minScale) },
                    async { zoomableState.animateOffsetTo(Offset.Zero) }
                )
                // Polling until the transition settles keeps onClose from firing before the
                // slide-back and the background fade have finished.
                while(transition.isRunning) delay(10)
                onClose()
            }
        }
    }
}

@Composable
fun ZoomCancelButtonLayout(
    config: ZoomOverlay,
    scope: CoroutineScope,
    appearedState: MutableState<Boolean>,
    zoomState: ZoomableState,
    minScale: Float,
    onClose: () -> Unit
) {
    // onPressedJob is non-null from the tap until the parent's onClose returns, so repeated taps
    // during that time are ignored.
    var onPressedJob: Job? by remember { mutableStateOf<Job?>(null) }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StatusBarSpacer()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .padding(end = 12.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            GalleroButton(
                config = config.closeButton,
                vector = Icons.Default.Close,
                onClick = {
                    if (onPressedJob != null) return@GalleroButton
                    onPressedJob = scope.launch {
                        // Setting appeared to false starts the parent's closing transition while
                        // the pan and the scale reset run in parallel.
                        appearedState.value = false
                        listOf(
                            async { zoomState.animateOffsetTo(Offset.Zero) },
                            async { zoomState.animateScaleTo(minScale) },
                        ).awaitAll()
                        onClose()
                        // Clearing the job after onClose lets the button work again if the view
                        // stays in the composition.
                        onPressedJob = null
                    }
                }
            )
        }
    }
}
