/*
 * Animates a captured document image from its detected contour into a centred, fitted rectangle,
 * then into a preview slot, while a coloured backdrop fades in and out around it. Init starts
 * collecting the preview flow and measures the container. Each non-null frame publishes its bitmap
 * and launches the settle, slide and fade phases in sequence, with onPreviewEnded at the end. The
 * four corners live in shared FloatArrays: animators interpolate startPoints toward targetPoints
 * and write into meshPoints, which PreviewOverlay reads when it draws the bitmap mesh. If
 * resetPoints has not supplied a contour, the animation starts from the unit corners.
 */
package io.gallero.sdk.ui_v2.document.components.camera

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.ui_v2.document.configuration.LocalDocumentAnimationMetadata
import io.gallero.sdk.ui_v2.document.screen.camera.PreviewBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class DocumentPreviewAnimation(
    private val overlayColor: Color,
    private val contourDetector: ContourDetector,
    val preview: SharedFlow<PreviewBitmap?>,
    val coroutineScope: CoroutineScope,
    val onPreviewEnded: () -> Unit
) : PolygonOverlayExtension, CaptureFeedbackLayout {

    // Preview bitmap that should be drawn now.
    private var previewBitmap: MutableState<Bitmap?> = mutableStateOf(null)

    /**
     * Framework paint shared by the mesh draw; the fade animator lowers its alpha to 0, so
     * animateTo sets it back to 255 before each run.
     */
    val paint = Paint()
        .apply { isAntiAlias = true }
        .asFrameworkPaint()

    // [x1, y1, x2, y2, ...].
    // Corner points currently drawn by the bitmap mesh.
    private var meshPoints = unitCorners()

    // Corner points of contour in original image
    private var contourPoints = unitCorners()

    // Corner points to start animation from.
    private var startPoints = unitCorners()
    // Corner points to animate to.
    private var targetPoints = unitCorners()

    /**
     * Scales overlayColor's alpha in PreviewOverlay, and because it is Compose state, each
     * animator update recomposes the backdrop; for example, an overlay alpha of 0.8 at
     * backgroundAlpha 0.5 is drawn at 0.4.
     */
    private var backgroundAlpha = mutableStateOf(0f)

    /**
     * Unit placeholders until Init stores the measured values.
     */
    private var containerRect = Rect(0f, 0f, 1f, 1f)
    private var overlayRect = Rect(0f, 0f, 1f, 1f)
    private var previewRect = Rect(0f, 0f, 1f, 1f)
    /**
     * Added to the contour points in animateTo so they share the container's coordinate space with
     * the target rectangles.
     */
    private var containerOffset = Offset.Zero

    // In pixels.
    private var margin = 0f

    @Composable
    override fun Init() {
        val composeView = LocalView.current
        val density = LocalDensity.current

        // 1. Begin the preview processing flow.
        LaunchedEffect("Frame Processing") {
            // The constant key keeps one collector across recompositions, and it is cancelled when
            // Init leaves the composition; null frames are dropped here.
            preview.onEach { bitmap ->
                if (bitmap != null) {
                    applyPreviewBitmap(bitmap)
                }
            }
                .launchIn(this)
        }

        // 2. Measure feedback container and related overlay boundaries.
        val feedbackContainerView = composeView.parent as View
        // Both casts throw ClassCastException if the compose view does not sit two View levels
        // below these containers.
        val captureFeedbackLayoutView = composeView.parent.parent as View
        val (measuredContainerRect, measuredOverlayRect, measuredOffset) = measureFeedbackRects(
            captureFeedbackLayoutView,
            feedbackContainerView,
        )

        containerRect = measuredContainerRect
        overlayRect = measuredOverlayRect
        containerOffset = measuredOffset
        // Gap kept on each side when fitting the bitmap; 24dp is 72px at density 3.
        margin = with(density) { 24.dp.toPx() }

        // Runs during composition, so changed previewRect metadata is picked up on recomposition.
        updateTargetRect()
    }

    override fun resetPoints(points: FloatArray) {
        // Copied so later changes to the caller's array do not move the start of the next
        // animation.
        contourPoints = points.copyOf()
    }

    @Composable
    override fun PreviewOverlay() {
        val density = LocalDensity.current
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The backdrop covers only the measured container area, anchored top-start.
            Box(
                modifier = Modifier.size(
                    width = with(density) { containerRect.width.toDp() },
                    height = with(density) { containerRect.height.toDp() }
                ).background(overlayColor.copy(alpha = overlayColor.alpha * backgroundAlpha.value)),
                contentAlignment = Alignment.Center
            ) {}
            // Nothing is drawn until applyPreviewBitmap sets a bitmap.
            previewBitmap.value?.let { bitmap ->
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // Stored corners are in tl, tr, br, bl order, but the mesh needs row-major
                    // order tl, tr, bl, br.
                    val points = toMeshOrder()
                    val canvas = drawContext.canvas
                    try {
                        canvas.save()
                        // A 1×1 mesh has four vertices, so the bitmap is stretched until its
                        // corners land on the four points; paint carries the fade alpha.
                        drawContext.canvas.nativeCanvas.drawBitmapMesh(
                            bitmap,
                            1,
                            1,
                            points,
                            0,
                            null,
                            0,
                            paint,
                        )
                    } finally {
                        // Placed in finally so the canvas save count stays balanced even if
                        // drawing throws.
                        canvas.restore()
                    }
                }
            }
        }
    }

    /**
     * The first phase moves the corners from the contour to targetRect while the backdrop rises
     * from 0 to 1; its end listener then waits, retargets to previewRect and runs the fade.
     */
    private suspend fun animateTo(targetRect: Rect) {
        setTargetRect(targetRect)
        // startPoints must be set before createAnimatorSet, which reads them when it builds the
        // point animators.
        startPoints = offsetPoints(contourPoints.copyOf(), containerOffset)
        paint.alpha = 255

        createAnimatorSet(
            duration = PREVIEW_SETTLE_DURATION,
            animateBackground(0f, 0.5f, 1.0f)
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    coroutineScope.launch {
                        delay(PREVIEW_SLIDE_DURATION)
                        // Copied before setTargetRect rewrites targetPoints in place; if the array
                        // were shared, start and target would be equal and the corners would not
                        // move.
                        startPoints = targetPoints.copyOf()

                        setTargetRect(previewRect)
                        delay(PREVIEW_SLIDE_DURATION)

                        // Moves the corners from the fitted rectangle to previewRect while the
                        // backdrop and image fade out; the image stays opaque through the first
                        // half.
                        createAnimatorSet(
                            duration = PREVIEW_FADE_DURATION,
                            animateBackground(1f, 0.5f, 0f),
                            animateImageAlpha(1f, 1f, 0f)
                        ).apply {
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {}
                                override fun onAnimationEnd(animation: Animator) {
                                    onPreviewEnded()
                                }

                                override fun onAnimationCancel(animation: Animator) {}
                                override fun onAnimationRepeat(animation: Animator) {}
                            })
                        }.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()
    }

    private fun createAnimatorSet(
        duration: Long,
        vararg animators: ValueAnimator,
    ): AnimatorSet {
        // One animator per coordinate, eight for four corners, with start and target values read
        // now, so later writes to targetPoints do not affect a set that is already running.
        val pointAnimators = startPoints.mapIndexed { index, float ->
            ValueAnimator.ofFloat(float, targetPoints[index]).apply {
                addUpdateListener { meshPoints[index] = it.animatedValue as Float }
            }
        }

        return AnimatorSet().apply {
            // The set applies its interpolator and duration to every child, so the points and the
            // extra animators stay in step.
            playTogether(pointAnimators + animators)
            interpolator = AccelerateDecelerateInterpolator()
            this.duration = duration
        }
    }

    /**
     * Even indices are x and odd indices are y: [10, 20] with offset (5, 7) gives [15, 27].
     */
    private fun offsetPoints(points: FloatArray, offset: Offset): FloatArray =
        points.mapIndexed { index, value ->
            value + if (index % 2 == 0) offset.x else offset.y
        }.toFloatArray()

    /**
     * Returns the largest size with the bitmap's aspect ratio that fits the bounds; for example,
     * 3000×4000 (0.75) into 936×1776 (about 0.53) is width-bound and gives 936×1248, while a zero
     * bitmap height gives an infinite ratio and a height of 0.
     */
    private suspend fun fitSize(
        bitmapWidth: Float,
        bitmapHeight: Float,
        maxWidth: Float,
        maxHeight: Float
    ): Pair<Float, Float> {
        val aspectSource = bitmapWidth / bitmapHeight
        val aspectTarget = maxWidth / maxHeight

        return if (aspectSource > aspectTarget) {
            maxWidth to (maxWidth / aspectSource)
        } else {
            (maxHeight * aspectSource) to maxHeight
        }
    }

    /**
     * Returns a fresh array on each call, because the corner arrays are mutated in place.
     */
    private fun unitCorners() = floatArrayOf(
        0f, 0f, // top-left
        1f, 0f, // top-right
        1f, 1f, // bottom-right
        0f, 1f, // bottom-left
    )

    private fun toMeshOrder() =
        floatArrayOf(
            meshPoints[0], meshPoints[1], // top-left
            meshPoints[2], meshPoints[3], // top-right
            meshPoints[6], meshPoints[7], // bottom-left
            meshPoints[4], meshPoints[5] // bottom-right
        )

    /**
     * Publishing the bitmap makes PreviewOverlay draw it; the animation runs in the constructor's
     * scope, not the collector's scope.
     */
    private fun applyPreviewBitmap(bitmap: PreviewBitmap?) {
        val image = bitmap?.bitmap
        previewBitmap.value = image

        if (image != null) {
            coroutineScope.launch { runPreviewAnimation(image) }
        } else {
            // Without an image there is nothing to animate, so the preview ends at once.
            onPreviewEnded()
        }
    }

    private suspend fun runPreviewAnimation(bitmap: Bitmap) {
        val containerWidth = containerRect.width
        val containerHeight = containerRect.height

        val (fittedWidth, fittedHeight) = fitSize(
            bitmapWidth = bitmap.width.toFloat(),
            bitmapHeight = bitmap.height.toFloat(),
            maxWidth = containerWidth - margin * 2,
            maxHeight = containerHeight - margin * 2
        )

        // Written as !(x > 0f) so that NaN fails along with zero or negative sizes, such as a
        // container narrower than two margins; in that case the corners stay where they are and
        // onPreviewEnded is not called.
        if (!(fittedWidth > 0f) || !(fittedHeight > 0f) || !(containerWidth > 0f) || !(containerHeight > 0f)) return

        // Centres the fitted size: a 1080×1920 container with the 936×1248 fit gives left 72 and
        // top 336, so the rect is (72, 336, 1008, 1584).
        val left = (containerWidth - fittedWidth) / 2f
        val top = (containerHeight - fittedHeight) / 2f
        animateTo(Rect(left, top, containerWidth - left, containerHeight - top))
    }

    private fun setTargetRect(rect: Rect) {
        // Corners animate in this order: [tl, tr, br, bl]
        targetPoints[0] = rect.left
        targetPoints[1] = rect.top

        targetPoints[2] = rect.right
        targetPoints[3] = rect.top

        targetPoints[4] = rect.right
        targetPoints[5] = rect.bottom

        targetPoints[6] = rect.left
        targetPoints[7] = rect.bottom
    }

    /**
     * Composable only so it can read the CompositionLocal; without a previewRect entry,
     * previewRect keeps its last value, and only top and bottom are shifted by the container's
     * top, while left and right stay as given.
     */
    @Composable
    private fun updateTargetRect() {
        val animationRect =
            LocalDocumentAnimationMetadata.current["previewRect"] as Rect? ?: return

        previewRect =
            animationRect.copy(
                top = animationRect.top - containerRect.top,
                bottom = animationRect.bottom - containerRect.top
            )
    }

    private fun animateBackground(
        vararg floats: Float
    ): ValueAnimator =
        ValueAnimator.ofFloat(*floats).apply {
            addUpdateListener { backgroundAlpha.value = it.animatedValue as Float }
        }

    private fun animateImageAlpha(
        vararg floats: Float
    ): ValueAnimator =
        ValueAnimator.ofFloat(*floats).apply {
            // Maps the 0..1 value to paint alpha 0..255; for example, 0.5 gives 127.
            addUpdateListener { paint.alpha = ((it.animatedValue as Float) * 255).toInt() }
        }
}
