/*
 * Draws an animated document polygon over a camera preview, along with any overlay extensions. One
 * collector copies each camera frame's size, orientation and finder rectangle into locals. A
 * second collector uses those locals to rotate each detection's corners and store them in a
 * PolygonElement. It then maps the corners through PolygonViewHelper into outline targets that
 * spring animations chase. An endless ValueAnimator turns the animated coordinates into a Path on
 * every tick, and the Canvas draws that path with the OK style or the not-OK style, between the
 * extensions' base and final passes.
 */
package io.gallero.sdk.ui_v2.document.components.camera

import android.animation.ValueAnimator
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.core.graphics.ColorUtils
import androidx.dynamicanimation.animation.SpringAnimation
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.contourdetector.ContourDetectorFrameHandler
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import io.gallero.sdk.util.isDefault
import io.gallero.sdk.util.view.PolygonViewHelper
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

@Composable
fun GalleroPolygonArOverlay(
    resultFlow: SharedFlow<ContourDetectorFrameHandler.DetectedFrame?>,
    frameFlow: SharedFlow<FrameHandler.Frame>,
    isDrawingEnabled: Boolean = true,
    isOkStatus: (DocumentDetectionStatus) -> Boolean = { it == DocumentDetectionStatus.OK },
    okStyleTransform: (PolygonStyle) -> PolygonStyle = { it },
    notOkStyleTransform: (PolygonStyle) -> PolygonStyle = { it },
    extensions: List<PolygonOverlayExtension> = emptyList()
) {
    // The remembered top-level style instance is passed to both style transforms on every
    // detection.
    val polygonStyle = remember { defaultStyle }
    val polygonState = remember {
        PolygonElement(polygonStyle).apply {
            if (springAnimations.isEmpty()) {
                // Creates one spring per outline entry, and only while the list is still empty.
                // Each spring drives the entry at its index through PolyPointWrapper and starts
                // with that entry's current value as its final position.
                springAnimations = outline.asSequence().mapIndexed { index, value ->
                    SpringAnimation(
                        this@apply, PolyPointWrapper(index), value
                    ).apply {
                        // A damping ratio below 1 lets each corner overshoot slightly before it
                        // settles, and the stiffness sets how quickly it catches up.
                        spring.stiffness = 300f
                        spring.dampingRatio = 0.9f
                    }
                }.toList()
            }
        }
    }
    // The path is held in state so that replacing it from the animator invalidates the Canvas.
    val path = remember { mutableStateOf(Path()) }
    val helper = remember { PolygonViewHelper() }
    val view = LocalView.current

    // Rebuilds the drawn path from the animated coordinates once per display frame
    val animator = remember {
        // The animated int value is never read. The one-second duration with infinite restarts
        // only keeps the update listener firing on animation frames.
        ValueAnimator.ofInt(view.display.refreshRate.toInt()).apply {
            duration = 1000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                // Extensions receive the current animated coordinates before the path is rebuilt
                // from those same values.
                extensions.forEach {
                    it.resetPoints(polygonState.coordinates)
                }
                path.value = createPathFromPoints(polygonState.coordinates)
            }
        }
    }

    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
    ) {
        val density = LocalDensity.current
        // Sizes the helper to the overlay's own pixel bounds, so detections map into this box.
        // This runs again on every recomposition.
        helper.setLayout(0, 0, with(density) { maxWidth.toPx().toInt() }, with(density) { maxHeight.toPx().toInt() })
        // Plain locals shared by the effects below, not observable state
        var rotation = remember { 0 }
        var finderRect = remember { Rect.Zero }
        var frameWidth = remember { 0 }
        var frameHeight = remember { 0 }
        // The effects capture these locals from the first composition, so both collectors read and
        // write the same variables.
        LaunchedEffect(true) {
            animator.start()
        }
        // Init is called directly in composition, so it runs again each time this box recomposes.
        extensions.forEach {
            it.Init()
        }
        DisposableEffect(true) {
            onDispose {
                // Stops the endless animator when the overlay leaves composition.
                animator.cancel()
            }
        }

        LaunchedEffect("Frame Processing") {
            frameFlow.onEach {
                frameWidth = it.width
                frameHeight = it.height
                rotation = it.frameOrientation
                // A frame without a finder rectangle yields all zeros, which equals Rect.Zero and
                // makes result processing apply the frame orientation.
                finderRect = Rect(
                    left = it.finderRect?.left?.toFloat() ?: 0f,
                    top = it.finderRect?.top?.toFloat() ?: 0f,
                    right = it.finderRect?.right?.toFloat() ?: 0f,
                    bottom = it.finderRect?.bottom?.toFloat() ?: 0f
                )
            }.launchIn(this)
        }

        LaunchedEffect("Processing") {
            resultFlow.onEach { frame ->
                withContext(Dispatchers.Default) {
                    // Results are dropped until at least one frame with a nonzero size has been
                    // seen.
                    if (frameWidth == 0 || frameHeight == 0) return@withContext
                    // Rotation is applied only when there is no finder rectangle. For example,
                    // orientation 90 with no finder gives rot 90, and any finder gives 0.
                    val rot = if (finderRect == Rect.Zero) rotation else 0
                    helper.setRotation(rot)
                    val autoSnap = extensions.filterIsInstance<AutoSnapPolygonExtension>().firstOrNull()
                    // Shift the polygon corners by quarter turns to follow the frame rotation
                    val polygonPoints = frame?.polygon?.toMutableList()?.also {
                        // Shifts each corner forward by rot/90 positions. With rot 270, [a,b,c,d]
                        // becomes [b,c,d,a].
                        Collections.rotate(it, rot / 90)
                    }?.toList() ?: emptyList()

                    polygonState.points = polygonPoints
                    // Clearing the selection hides the polygon. It also makes the next detection
                    // jump straight to its position instead of sliding from the old one.
                    if (polygonState.points.isEmpty() || polygonState.points.isDefault()) {
                        polygonState.isSelected = false
                        polygonState.reset()
                        return@withContext
                    }

                    // onEach suspends here until all five tasks finish, so results are handled one
                    // at a time. The task that starts the springs runs on Main, while the others
                    // run on Default.
                    awaitAll(
                        async(Dispatchers.Default) {
                            polygonState.isVisible =
                                isOkStatus(frame?.status ?: DocumentDetectionStatus.ERROR_NOTHING_DETECTED)
                        },
                        async(Dispatchers.Default) {
                            // The OK transform feeds the style drawn while isVisible is true.
                            polygonState.style = okStyleTransform(polygonStyle)
                        },
                        async(Dispatchers.Default) {
                            // The not-OK transform feeds activeStyle, which the Canvas uses when
                            // the status check fails.
                            polygonState.activeStyle = notOkStyleTransform(polygonStyle)
                        },
                        async(Dispatchers.Default) {
                            autoSnap?.onAutoSnap()
                        },
                        async(Dispatchers.Main) {
                            // Runs on Main because it starts spring animations, which the dynamic
                            // animation library requires on the main thread.
                            applyPolygon(polygonState, helper)
                        }
                    )
                }
            }.launchIn(this)
        }

        val paint = remember {
            Paint().apply {
                isAntiAlias = true
            }
        }
        val disabledPaint = remember {
            Paint().apply {
                isAntiAlias = true
            }
        }

        // Looked up once; later changes to the extension list do not update it.
        val nextUIStyle = remember {
            extensions.filterIsInstance<ProgressPolygonAnimation>().firstOrNull()
        }

        Canvas(
            modifier = Modifier.fillMaxSize()
        ) {
            // Reading the path before the early return subscribes this draw to path changes even
            // while drawing is disabled.
            val _path = path.value
            if (!isDrawingEnabled) return@Canvas
            extensions.forEach {
                it.drawBase(this, _path, size.width.toInt(), size.height.toInt())
            }
            // Nothing of the polygon itself is drawn until a detection has been applied.
            if (polygonState.isSelected) {
                if (polygonState.isVisible) {
                    if (polygonState.style.drawPolygon) {
                        // Blend towards the progress animation's target fill colour while it draws
                        val blendWithTarget = nextUIStyle?.style?.drawPolygon == true
                        // The progress fraction picks the mix. At 0 the polygon keeps its own
                        // fill, and at 1 it takes the progress style's fill.
                        val fillColor =
                            if (blendWithTarget) ColorUtils.blendARGB(
                                polygonState.style.fillColor.toArgb(),
                                nextUIStyle!!.style.fillColor.toArgb(),
                                nextUIStyle.progressFraction
                            )
                            else polygonState.style.fillColor.toArgb()
                        val cornerEffect = PathEffect.cornerPathEffect(polygonState.style.cornerRadius)
                        if (polygonState.style.useFill) drawIntoCanvas { canvas ->
                            paint.apply {
                                style = PaintingStyle.Fill
                                color = polygonState.style.fillColor
                                color = Color(fillColor)
                                pathEffect = cornerEffect
                            }
                            canvas.drawPath(_path, paint)
                        }
                        // The stroke is drawn over the fill with the same corner rounding, so both
                        // edges line up.
                        drawPath(
                            path = _path,
                            color = polygonState.style.strokeColor,
                            style = Stroke(
                                width = polygonState.style.strokeWidth,
                                pathEffect = cornerEffect
                            )
                        )
                    }
                } else if (polygonState.activeStyle.drawPolygon) {
                    val cornerEffect = PathEffect.cornerPathEffect(polygonState.activeStyle.cornerRadius)
                    if (polygonState.activeStyle.useFill) drawIntoCanvas { canvas ->
                        disabledPaint.apply {
                            style = PaintingStyle.Fill
                            color = polygonState.activeStyle.fillColor
                            pathEffect = cornerEffect
                        }
                        canvas.drawPath(_path, disabledPaint)
                    }
                    drawPath(
                        path = _path,
                        color = polygonState.activeStyle.strokeColor,
                        style = Stroke(
                            width = polygonState.activeStyle.strokeWidth,
                            pathEffect = cornerEffect
                        )
                    )
                }
            }
            // Final passes draw on top of the polygon.
            extensions.forEach {
                it.drawFinalPass(this, _path, size.width.toInt(), size.height.toInt())
            }

        }
    }
}

fun applyPolygon(
    polygon: PolygonElement,
    helper: PolygonViewHelper,
) {
    // Mutates the element in place; the springs then move its coordinates toward the new outline.
    polygon.updatePolygonPoints(helper)
}

private fun PolygonElement.updatePolygonPoints(
    helper: PolygonViewHelper
) {
    // On the first detection after a reset, the coordinates are set to the target directly, so the
    // polygon appears in place instead of animating in.
    if (!this.isSelected) {
        helper.polygonToPoints(this.points, this.coordinates)
    }
    this.isSelected = true
    helper.polygonToPoints(this.points, this.outline)
    // Expects exactly one spring per outline entry; each spring is retargeted to the new value at
    // its index.
    this.springAnimations.forEachIndexed { index, springAnimation ->
        springAnimation.animateToFinalPosition(this.outline[index])
    }
}

/**
 * Expects a flat x,y array with at least one pair. For example, 8 floats give a moveTo, three
 * lineTo calls and a close, which forms a quadrilateral.
 */
private fun createPathFromPoints(points: FloatArray): Path {
    return Path().apply {
        reset()
        moveTo(points[0], points[1])
        var i = 2
        while (i < points.size) {
            lineTo(points[i], points[i + 1])
            i += 2
        }
        close()
    }
}

/**
 * Default look: sharp corners, a 2-pixel white stroke and a half-transparent white fill.
 */
private val defaultStyle = PolygonStyle(
    drawPolygon = true,
    useFill = true,
    cornerRadius = 0f,
    strokeWidth = 2f,
    strokeColor = Color.White,
    fillColor = Color.White.copy(alpha = 0.5f),
    shouldDrawShadows = true
)

/**
 * Returns the same shared instance that the overlay uses as its base style.
 */
fun getDefaultStyle(): PolygonStyle = defaultStyle
