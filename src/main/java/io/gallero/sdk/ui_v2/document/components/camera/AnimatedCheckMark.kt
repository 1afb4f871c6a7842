/*
 * Shows a check mark that grows and draws itself over a filled disc the first time it is composed.
 * A remembered flag is flipped to true once, which drives a single progress value from 0 to 1 over
 * durationMillis. That value both scales the canvas and sets how much of the check path's stroke
 * is visible. On each frame the canvas draws the disc, clears a stroke-shaped area from it, and
 * then strokes the check in the given colour.
 */
package io.gallero.sdk.ui_v2.document.components.camera

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

@Composable
fun AnimatedCheckMark(
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 7.dp,
    color: Color = Color.Black,
    backgroundColor: Color = Color.LightGray,
    durationMillis: Int = 250,
) {
    // Starts false so the animation has a value to run from; the launched effect below sets it to
    // true after the first composition.
    val currentState = remember {
        mutableStateOf(false)
    }
    val density = LocalDensity.current
    val checkProgress = animateFloatAsState(
        targetValue = if (currentState.value) 1f else 0f,
        animationSpec = tween(durationMillis),
        label = "Checkmark"
    )
    val pathMeasure = PathMeasure()
    // The constant key makes this effect run once while the composable stays in composition, not
    // on every recomposition.
    LaunchedEffect("") {
        currentState.value = true
    }
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.Center) {
        // Inset equals a third of the stroke plus 15% of the available height, e.g. 7.dp stroke in
        // a 100.dp box gives about 2.33 + 15 = 17.33.dp on each side.
        Box(
            modifier = Modifier.padding((strokeWidth / 3) + (.15f * maxHeight)),
            contentAlignment = Alignment.Center
        ) {
            // The canvas is 1.6 times as wide as it is high, and all path points below are
            // fractions of that size.
            Canvas(
                Modifier
                    .aspectRatio(1.6f)
                    .graphicsLayer {
                        // The default transform origin is the centre, so the mark grows outward
                        // from the middle while the stroke traces in.
                        scaleX = checkProgress.value
                        scaleY = checkProgress.value
                    }
            ) {
                val width = size.width
                val height = size.height
                //draw background circle
                val radius =
                    with(density) { strokeWidth.toPx() / 3 + (this@BoxWithConstraints.maxHeight * .15f).toPx() } + maxOf(width, height) / 2f
                // Radius is the inset above in pixels plus half the larger canvas side, so the
                // disc spills past the canvas into the padding.
                drawCircle(
                    backgroundColor,
                    radius = radius,
                    center = Offset(width / 2f, height / 2f)
                )

                val checkMarkPath = Path()
                checkMarkPath.apply {
                    moveTo(0f, 0f)
                    // Starts a short stroke down to a rounded corner near the bottom, then a long
                    // stroke up toward the top right.
                    moveTo(width / 16.7f, height / 1.95f)
                    lineTo(width / 3.74f, height / 1.1179f)
                    cubicTo(
                        x1 = width / 3.581555f, y1 = height / 1.09043320f,
                        x2 = width / 3.3289409f, y2 = height / 1.0867202f,
                        x3 = width / 3.17460319f, y3 = height / 1.10922132f
                    )
                    lineTo(width / 1.07066f, height / 9.044f)
                }
                pathMeasure.setPath(checkMarkPath, false)
                val pathLength = pathMeasure.length
                // Dash on-length is progress times the path length, and the gap is the full
                // length; at progress 0.5 only the first half is stroked.
                val pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(
                        checkProgress.value * pathLength,
                        pathLength
                    ), phase = 0f
                )

                //white space between background and check mark
                val cutOutStyle = Stroke(
                    width = with(density) { strokeWidth.toPx() },
                    cap = StrokeCap.Round,
                    pathEffect = pathEffect
                )
                // With SrcOut, the stroke removes the disc where they overlap before the coloured
                // stroke is drawn on top.
                drawPath(path = checkMarkPath, color = Color.Black, style = cutOutStyle, blendMode = BlendMode.SrcOut)

                //draw check mark
                val drawStyle = Stroke(
                    width = with(density) { strokeWidth.toPx() },
                    cap = StrokeCap.Round,
                    pathEffect = pathEffect
                )
                drawPath(path = checkMarkPath, color = color, style = drawStyle)
            }
        }
    }
}

@Composable
@Preview(device = "id:pixel_4")
private fun AnimatedCheckMarkPreview() {
    Box(modifier = Modifier.background(Color.Red)) {
        // The red backdrop makes the disc edges and cleared areas visible in the preview.
        AnimatedCheckMark(Modifier.size(100.dp))
    }
}
