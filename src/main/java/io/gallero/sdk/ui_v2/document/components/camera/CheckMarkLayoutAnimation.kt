package io.gallero.sdk.ui_v2.document.components.camera

import android.animation.ValueAnimator
import android.view.View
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
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.animation.doOnEnd
import io.gallero.sdk.ui_v2.document.configuration.PageSnapCheckMarkAnimation
import io.gallero.sdk.ui_v2.document.screen.camera.PreviewBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CheckMarkLayoutAnimation(
    val coroutineScope: CoroutineScope,
    private val config: PageSnapCheckMarkAnimation,
    val preview: SharedFlow<PreviewBitmap?>,
    val onPreviewEnded: () -> Unit,
) : PolygonOverlayExtension, CaptureFeedbackLayout {
    /**
     * Animated overlay opacity between 0 and 1. At 0 the overlay is fully transparent and the
     * check mark is not composed at all.
     */
    private var alpha: MutableState<Float> = mutableStateOf(0f)
    /**
     * Placeholder bounds until Init measures the real ones.
     */
    private var previewRect: Rect = Rect(0f, 0f, 1f, 1f)
    private var parentRect: Rect = Rect(0f, 0f, 1f, 1f)

    @Composable
    override fun PreviewOverlay() {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            with(LocalDensity.current) {
                val overlayColor = config.overlayColor.colorOrPalette()
                Box(modifier = Modifier
                    .size(width = previewRect.width.toDp(), height = previewRect.height.toDp())
                    .background(color = overlayColor.copy(alpha = overlayColor.alpha * alpha.value)),
                    contentAlignment = Alignment.Center
                ) {
                    // Because the check mark leaves composition once the fade-out reaches 0, it is
                    // composed fresh each time the overlay appears.
                    if (alpha.value > 0) {
                        AnimatedCheckMark(
                            modifier = Modifier.size(100.dp),
                            color = config.checkMarkColor.colorOrPalette(),
                            backgroundColor = config.checkMarkBackgroundColor.colorOrPalette()
                        )
                    }
                }
            }

        }
    }


    @Composable
    override fun Init() {
        val view = LocalView.current
        val density = LocalDensity.current
        // Both casts require the view to sit two levels below a View parent; otherwise they throw.
        val host = view.parent as View
        val root = view.parent.parent as View
        val (previewBounds, parentBounds, offset) = calculateBounds(root, host)
        previewRect = previewBounds
        parentRect = parentBounds
        // The constant key keeps one collector across recompositions.
        LaunchedEffect(key1 = "CheckMark") {
            // Fade the overlay in, hold it, then fade it out and notify the caller.
            preview.onEach { bitmap ->
                bitmap?.let {
                    createAlphaAnimator(0f, 1f).apply {
                        doOnEnd {
                            // The hold and fade-out run in the class scope, not the effect's
                            // scope.
                            coroutineScope.launch {
                                delay(ExitDuration)
                                createAlphaAnimator(1f, 0f).apply {
                                    doOnEnd { onPreviewEnded() }
                                }.start()
                            }
                        }
                    }.start()
                }
            }.launchIn(this)
        }

    }

    fun createAlphaAnimator(
        vararg values: Float
    ): ValueAnimator {
        val alphaAnimator = ValueAnimator.ofFloat(*values).apply {
            // Both fades use the enter duration. ExitDuration is only the hold between
            // them.
            duration = EnterDuration
            addUpdateListener { animation ->
                alpha.value = animation.animatedValue as Float
            }
        }
        return alphaAnimator

    }
}
