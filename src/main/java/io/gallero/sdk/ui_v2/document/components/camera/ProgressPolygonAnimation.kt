/*
 * Animates a stroke that grows around the detected document polygon while the auto-snapping
 * controller counts down to a snap. Init registers a state listener on the controller. Each
 * started interval runs the second animator toward 950 over that interval. When it ends, the first
 * animator eases from 950 to 1000 over two seconds and then zeroes the progress. Snap-ready and
 * reset events, or turning autoSnapProgressEnabled off, cancel both animators. drawHighlight reads
 * progressValue and progressFraction on every draw to stroke that share of the outline.
 */
package io.gallero.sdk.ui_v2.document.components.camera

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalView
import io.gallero.sdk.camera.autosnapping.IAutoSnappingController
import io.gallero.sdk.contourdetector.DocumentAutoSnappingController
import kotlinx.coroutines.launch

class ProgressPolygonAnimation(
    private val controller: DocumentAutoSnappingController,
    private val getPolygonStyle: (PolygonStyle) -> PolygonStyle = { it },
    private val autoSnapProgressEnabled: State<Boolean>
) :
    AutoSnapPolygonExtension, PolygonOverlayExtension {

    private var pendingRestart = false
    // Progress on a 0–1000 scale; zero hides the stroke entirely in drawHighlight.
    var progressValue = 0
    // Always written as progressValue / 1000, so 950 gives 0.95; it is not cleared when
    // progressValue is zeroed, which is harmless because drawing is gated on progressValue.
    var progressFraction = 0F
        private set
    private var stepIndex = 0
    private val dashPath = Path()
    var style: PolygonStyle = getDefaultStyle()
        private set

    override fun onAutoSnap() {
        style = getPolygonStyle(getDefaultStyle())
    }

    @Composable
    override fun Init() {
        val view = LocalView.current

        // Final stage of the countdown: it moves from 950 to 1000 over 2000 ms and slows down, so
        // the last five percent fills gradually.
        val first = ValueAnimator.ofInt(950, 1000).also {
            it.interpolator = DecelerateInterpolator()
            it.duration = 2000
            it.addUpdateListener {
                if (autoSnapProgressEnabled.value) {
                    val animatedValue = (it.animatedValue as Int)
                    progressValue = animatedValue
                    progressFraction = progressValue / 1000F
                    // Integer division gives 0 for 950 through 999, and 1 only at 1000.
                    stepIndex = (progressValue - 950) / 50
                }
            }

            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Progress is cleared only if this run moved past 950; a run ended at 950
                    // leaves progressValue as it is.
                    if (progressValue > 950) {
                        pendingRestart = false
                        progressValue = 0
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        // Remembered across recompositions; its duration is set per interval in onIntervalStarted,
        // and it fills progress up to 950.
        val second = remember {
            ValueAnimator.ofInt(950)
                .also { animator ->
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.addUpdateListener {
                        if (autoSnapProgressEnabled.value) {
                            progressValue = it.animatedValue as Int
                            progressFraction = progressValue / 1000F
                        }
                    }

                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        // Android also calls onAnimationEnd after cancel, so this handoff to first
                        // happens on cancellation too, unless progress is disabled or first is
                        // already running.
                        override fun onAnimationEnd(animation: Animator) {
                            if (!first.isRunning) {
                                if (autoSnapProgressEnabled.value) {
                                    pendingRestart = true
                                    first.start()
                                }
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
        }

        val scope = rememberCoroutineScope()
        LaunchedEffect(key1 = "setCallback") {
            // Replaces any listener the controller already held; the constant key means this
            // assignment runs once while the composable stays in composition.
            controller.stateListener = object : IAutoSnappingController.AutoSnappingStateListener {
                override fun onIntervalStarted(interval: Long) {
                    scope.launch {
                        // An interval that begins while either animator is still running is
                        // ignored rather than restarting the progress.
                        if (!second.isRunning && !first.isRunning) {
                            if (autoSnapProgressEnabled.value) {
                                second.duration = interval
                                second.start()
                            }
                        }
                    }
                }

                override fun onSnapReady() {
                    scope.launch {
                        Log.d("AutoSnapping", "onAutoSnappingFinished")
                        resetAnimations(second = second, first = first)
                    }
                }

                override fun onReset() {
                    scope.launch {
                        resetAnimations(second = second, first = first)
                    }
                }

            }


        }

        // Acts only when the flag turns off; turning it back on starts nothing until the next
        // onIntervalStarted.
        LaunchedEffect(autoSnapProgressEnabled) {
            snapshotFlow { autoSnapProgressEnabled.value }.collect { enabled ->
                if (!enabled) {
                    second.cancel()
                    first.cancel()
                    pendingRestart = true
                }
            }
        }
    }

    // progressValue is zeroed after both cancels. Cancelling second can start first through
    // second's end listener, and first's listeners may write progress, so zeroing last overwrites
    // those writes.
    private fun resetAnimations(second: ValueAnimator, first: ValueAnimator) {
        pendingRestart = false
        second.cancel()
        first.cancel()
        progressValue = 0
    }

    override fun DrawScope.drawHighlight(
        path: Path,
        width: Int,
        height: Int,

        ) {

        if (style.drawPolygon) {
            dashPath.reset()
            val measure = PathMeasure()
            measure.setPath(path, false)
            val measureLength = measure.length

            // With zero progress dashPath stays empty and nothing is stroked.
            if (progressValue > 0) {
                dashPath.addPath(path)
                dashPath.relativeLineTo(0f, 0f)
            }
            // Each dash is progressFraction × length drawn, then a full length of gap, with
            // cornerRadius as the phase. For example, a 400 px outline at 0.5 strokes a 200 px
            // run. Corners are rounded by the inner effect before the dash is applied.
            drawPath(dashPath,
                color = style.strokeColor,
                style = Stroke(
                    width = style.strokeWidth,
                    pathEffect = PathEffect.chainPathEffect(
                        PathEffect.dashPathEffect(
                            floatArrayOf(

                            progressFraction * measureLength,
                            measureLength
                            ),

                            style.cornerRadius
                        ),
                        PathEffect.cornerPathEffect(style.cornerRadius)
                    )
                )
            )
        }
    }

}
