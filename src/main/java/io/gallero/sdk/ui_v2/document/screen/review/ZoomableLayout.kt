/*
 * Wraps content in a box that applies pan, pinch-zoom and optional double-tap zoom to a
 * ZoomableState, and draws the content with that state's scale and translation. A custom layout
 * measures the child, stores its size and centres it in the largest allowed area, and a
 * LaunchedEffect turns that size and the current scale into overflow bounds for updateBounds. Drag
 * and pinch input comes from detectTransformations, which runs detectZoom once per gesture. Every
 * state change from gestures is launched in a remembered coroutine scope.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.layout
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Layout which allows zoom and pan gestures
 * */
@Composable
internal fun ZoomableLayout(
    state: ZoomableState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    doubleTapScale: (() -> Float)? = null,
    doubleTapOffset: (() -> Offset)? = null,
    onDoubleTapStart: (() -> Unit)? = null,
    onDoubleTapEnd: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    val coroutineScope = rememberCoroutineScope()

    BoxWithConstraints(modifier) {
        var width by remember { mutableIntStateOf(0) }
        var height by remember { mutableIntStateOf(0) }

        // LayoutModifier will not recalc when scale changes, we use LaunchedEffect to notify
        LaunchedEffect(height, width, state.scale) {
            // Only half the overflow goes to each side because the child is centred: content 400
            // wide at scale 2 in a 600 container gives (800 - 600) * 0.5 = 100, and scaled content
            // narrower than the container gives 0.
            val horizontal = (width * state.scale - constraints.maxWidth).coerceAtLeast(0F) * .5f
            val vertical = (height * state.scale - constraints.maxHeight).coerceAtLeast(0F) * .5f
            state.updateBounds(horizontal, vertical)
        }

        // Tap detection is attached only when a double-tap scale is given and the layout is
        // enabled; otherwise a plain Modifier adds no tap handling.
        val doubleTapModifier = if (doubleTapScale != null && enabled) {
            Modifier.pointerInput("doubleTap") {
                detectTapGestures(
                    onDoubleTap = {
                        coroutineScope.launch {
                            onDoubleTapStart?.invoke()

                            // Offset and scale animate at the same time; the offset step does
                            // nothing when doubleTapOffset is null, and onDoubleTapEnd waits for
                            // both to finish.
                            val translate = async { doubleTapOffset?.let { offset -> (state.animateOffsetTo(offset())) } }
                            val scale = async { state.animateScaleTo(doubleTapScale()) }
                            listOf(translate, scale).awaitAll()

                            onDoubleTapEnd?.invoke()
                        }
                    }
                )
            }
        } else {
            Modifier
        }

        Box(
            modifier = Modifier
                .pointerInput("dragAndZoom") {
                    detectTransformations(
                        onTransform = { changes, zoom, pan ->
                            if (enabled) {
                                coroutineScope.launch {
                                    // Pan is applied before zoom, and only the first pointer's
                                    // uptime and position are passed to addPosition.
                                    state.drag(pan)
                                    state.scaleBy(zoom)

                                    val firstChange = changes.firstOrNull()
                                    if (firstChange != null) {
                                        state.addPosition(firstChange.uptimeMillis, firstChange.position)
                                    }
                                }
                            }
                        },
                        onEnd = {
                            if (enabled) {
                                coroutineScope.launch {
                                    // Also reached when the gesture is cancelled, because
                                    // detectZoom calls onEnd on that path too.
                                    state.dragEnd()
                                }
                            }
                        }
                    )
                }
                .then(doubleTapModifier)
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // These writes during measurement change the keys of the LaunchedEffect above,
                    // so the bounds are recomputed whenever the child's size changes.
                    height = placeable.height
                    width = placeable.width
                    // Set the size of the layout as big as it can
                    layout(constraints.maxWidth, constraints.maxHeight) {
                        // Place the composable at the center of the constraints
                        placeable.placeRelative(
                            (constraints.maxWidth - placeable.width) / 2,
                            (constraints.maxHeight - placeable.height) / 2
                        )
                    }
                }
                .graphicsLayer {
                    // Scale and translation are applied in the graphics layer, so zooming does not
                    // re-run measurement; that is why bounds come from the LaunchedEffect.
                    this.scaleX = state.scale
                    this.scaleY = state.scale
                    this.translationX = state.translationX
                    this.translationY = state.translationY
                }
        ) {
            content()
        }
    }
}

private suspend fun PointerInputScope.detectTransformations(
    onTransform: (changes: List<PointerInputChange>, zoom: Float, pan: Offset) -> Unit,
    onStart: (pan: Offset) -> Unit = {},
    onEnd: () -> Unit = {}
) {
    // After all pointers are lifted, awaitEachGesture starts detectZoom again for the next
    // gesture.
    awaitEachGesture {
        detectZoom(onTransform, onStart, onEnd)
    }
}

/**
 * Waits for a touch and reports pan and zoom changes once the touch slop has been passed
 * */
private suspend fun AwaitPointerEventScope.detectZoom(
    onTransform: (changes: List<PointerInputChange>, zoom: Float, pan: Offset) -> Unit,
    onStart: (pan: Offset) -> Unit = {},
    onEnd: () -> Unit = {}
) {
    var zoom = 1f
    var pan = Offset.Zero
    val touchSlop = viewConfiguration.touchSlop
    var transformed = false

    // A down event that another handler already consumed, such as the tap detector, still starts
    // tracking.
    awaitFirstDown(requireUnconsumed = false)
    do {
        val event = awaitPointerEvent()
        // If any other handler consumes a change, this gesture stops and reports its end.
        val canceled = event.changes.any { it.isConsumed }

        if (canceled) {
            onEnd()
            return
        }

        val zoomChange = event.calculateZoom()
        val panChange = event.calculatePan()

        if (!transformed) {
            zoom *= zoomChange
            pan += panChange

            val centroidSize = event.calculateCentroidSize(useCurrent = false)
            // Zoom is turned into pixels by the spread of the pointers: a total zoom of 1.1 with a
            // centroid size of 200 gives 20 px. With one finger the centroid size is 0, so only
            // pan can pass the slop.
            val zoomMotion = abs(1 - zoom) * centroidSize
            val panMotion = pan.getDistance()

            if (zoomMotion > touchSlop ||
                panMotion > touchSlop
            ) {
                // Once the slop is passed, the same event also reaches onTransform below.
                onStart(pan)
                transformed = true
            }
        }

        if (transformed) {
            // Events with no zoom and no pan are not reported.
            if (zoomChange != 1f || panChange != Offset.Zero) {
                onTransform(event.changes, zoomChange, panChange)
            }

            event.changes.forEach {
                if (it.positionChanged()) {
                    // Only pointers that moved are consumed, so moves handled here are not seen as
                    // unconsumed by other handlers.
                    it.consume()
                }
            }
        }
    } while (event.changes.any { it.pressed })
    // Called once all pointers are up, even when the slop was never passed.
    onEnd()
}
