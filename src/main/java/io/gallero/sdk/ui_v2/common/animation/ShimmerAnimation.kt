/*
 * Gives content a brush whose faint band sweeps diagonally, for shimmer placeholders. An infinite
 * transition drives the gradient's end point, and a new brush is built from the current value on
 * each frame.
 */
package io.gallero.sdk.ui_v2.common.animation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun ShimmerAnimation(
    color: Color,
    content: @Composable (Brush) -> Unit
) {
    val transition = rememberInfiniteTransition()
    // Runs from 0 to 1000 over 1000 ms with easing, then jumps back to 0, so the gradient end
    // moves from (0,0) to (1000,1000) each second.
    val translateAnim by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = FastOutSlowInEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    // The stops scale the color's own alpha: with alpha 0.5 they become 0.45, 0.1 and 0.45, so the
    // faint middle band stays relative to the caller's transparency.
    val brush = Brush.linearGradient(
        colors = listOf(
            color.copy(alpha = 0.9f * color.alpha),
            color.copy(alpha = 0.2f * color.alpha),
            color.copy(alpha = 0.9f * color.alpha),
        ),
        start = Offset.Zero,
        end = Offset(y = translateAnim, x = translateAnim)
    )
    // Content must draw with this brush to show the animation.
    content(brush)
}
