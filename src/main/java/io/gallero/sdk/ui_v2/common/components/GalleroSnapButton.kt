/*
 * Draws a circular button in Compose as a stroked arc, with an optional filled inner circle, that
 * grows slightly while held down. One infinite transition drives two values: one turns the arc's
 * start angle a full circle every durationMillis, and the other, used only while animating is
 * true, draws the arc out and back every scaleDurationMillis. Raw pointer events set a remembered
 * pressed flag, which feeds an animated scale, and release invokes onClick. Two previews render
 * the animating hollow variant and the static filled variant.
 */
package io.gallero.sdk.ui_v2.common.components

import android.view.MotionEvent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.gallero.sdk.ui_v2.common.theme.alphaDimIf
import kotlin.math.min

/**
 * The default colours pass !enabled to alphaDimIf, so they change with the enabled state.
 * sweepAngle only takes effect when hollow is true and animating is false, and startAngle is a
 * fixed offset in degrees added to the rotation.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun GalleroSnapButton(
    modifier: Modifier,
    enabled: Boolean,
    hollow: Boolean,
    animating: Boolean = false,
    fillColor: Color = MaterialTheme.colors.onPrimary.alphaDimIf(!enabled),
    arcColor: Color = MaterialTheme.colors.onPrimary.alphaDimIf(!enabled),
    durationMillis: Int = 3000,
    scaleDurationMillis: Int = 1000,
    strokeWidth: Dp = 2.dp,
    gap: Dp = 4.dp,
    sweepAngle: Float = 300.0f,
    startAngle: Float = 45f,
    pressedScale: Float = 1.09f,
    restingScale: Float = 1f,
    contentDescription: String? = null,
    onClick: () -> Unit
) {
    val infiniteTransition = rememberInfiniteTransition(label = "snap_button_animation")
    // Runs linearly from 0 to 1 and restarts, and the canvas multiplies it by 360. With the
    // default 3000 ms, the arc advances 120° each second.
    val startAngleTransition = infiniteTransition.animateFloat(
        initialValue =  0f,
        targetValue =  1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing
            )
        ),
        label = "",
    )
    // Runs from 0 to 2 per cycle, so the canvas can split each cycle into a growing half and a
    // shrinking half.
    val animateAngleTransition = infiniteTransition.animateFloat(
        initialValue =  0f,
        targetValue =  2f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = scaleDurationMillis,
                easing = FastOutSlowInEasing
            )
        ),
        label = "",
    )

    // Only the pointer filter below writes this flag, and remember keeps it across recompositions.
    val buttonPressed = remember {
      mutableStateOf(false)
    }
    // Eases between the two scales rather than jumping, so a quick tap still shows a short pulse.
    val buttonScale = animateFloatAsState(if (buttonPressed.value) pressedScale else restingScale, label = "")
    val localDensity = LocalDensity.current
    // Converted from Dp with the current density, because the Canvas measures in pixels.
    val strokePx = with(localDensity) { strokeWidth.toPx() }
    val gapPx = with(localDensity) { gap.toPx() }

    Box(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // A null description is stored as an empty string.
                this.contentDescription = contentDescription ?: ""
                this.role = Role.Button
            }
            .scale(buttonScale.value)
            .pointerInteropFilter {
                // When disabled, events change nothing but are still consumed, because the lambda
                // returns true below.
                if (enabled) {
                    // Only DOWN, UP and CANCEL change state, and UP fires onClick wherever the
                    // pointer was released.
                    if (it.action == MotionEvent.ACTION_DOWN) {
                        buttonPressed.value = true
                    } else if (it.action == MotionEvent.ACTION_UP) {
                        onClick.invoke()
                        buttonPressed.value = false
                    } else if (it.action == MotionEvent.ACTION_CANCEL) {
                        buttonPressed.value = false
                    }
                }
                // Returning true for DOWN claims the gesture, so this filter keeps receiving the
                // later UP or CANCEL.
                true
            },
        contentAlignment = Alignment.TopStart
    ) {

        Canvas(modifier = Modifier.fillMaxSize()) {
            // Uses the shorter side so the drawing stays circular in non-square bounds. With a 60
            // px box and a 2 px stroke, arcRadius is 28 and circleRadius is 30 - 6 = 24.
            val minSize = min(size.width, size.height)
            val arcRadius = minSize / 2 - strokePx
            val circleRadius = minSize / 2f - (strokePx + gapPx)
            val arcSize = Size(2 * arcRadius, 2 * arcRadius)

            // While animating, the first half of the cycle draws the arc out to a full circle
            // and the second half retracts it again.
            val animateAngleValue = if (animating) {
                // For example, 0.5 gives a sweep of 180°, and exactly 1 gives 360°. At 1.5 the
                // sweep is 180 - 360 = -180°, and at 2 it is 0. A negative sweep runs
                // counterclockwise, so the ring shrinks back.
                if (animateAngleTransition.value <= 1f) {
                    animateAngleTransition.value * 360f
                } else {
                    -(1 - animateAngleTransition.value) * 360f - 360f
                }
            } else {
                // At rest, a hollow button leaves a 60° opening with the default sweep, and a
                // filled one draws a closed ring.
                if (hollow) sweepAngle else 360f
            }

            // Compose measures angles clockwise from the 3 o'clock position. topLeft centres the
            // arc's square in the canvas.
            drawArc(
                color = arcColor,
                startAngle = startAngle + startAngleTransition.value * 360f,
                sweepAngle = animateAngleValue,
                useCenter = false,
                topLeft = Offset(
                    (size.width - arcSize.width) / 2,
                    (size.height - arcSize.height) / 2
                ),
                size = arcSize,
                style = Stroke(width = strokePx)
            )

            // drawCircle with no centre argument uses the canvas centre, so the fill sits
            // concentric inside the arc.
            if (!hollow) {
                drawCircle(
                    color = fillColor,
                    radius = circleRadius,
                    style = Fill
                )
            }
        }
    }
}

/**
 * Shows the hollow button with its arc growing and shrinking.
 */
@Preview @Composable
fun SnapButtonAutoSnapPreview() {
    GalleroSnapButton(
        modifier = Modifier.size(60.dp),
        enabled = true,
        hollow = true,
        animating = true,
        fillColor = Color.Red,
        arcColor = Color.Blue
    ) {}
}

/**
 * Shows the filled button at rest, with a closed ring around the red disc.
 */
@Preview @Composable
fun SnapButtonPreview() {
    GalleroSnapButton(
        modifier = Modifier.size(60.dp),
        enabled = true,
        hollow = false,
        animating = false,
        fillColor = Color.Red,
        arcColor = Color.Blue
    ) {}
}
