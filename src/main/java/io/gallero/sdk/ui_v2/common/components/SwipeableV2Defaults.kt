/*
 * Default animation spec, positional threshold and velocity threshold for swipeable components,
 * shared as one stable object.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.compose.animation.core.SpringSpec
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
@ExperimentalMaterialApi
object SwipeableV2Defaults {
    val animationSpec: SpringSpec<Float>
        get() = springSpec

    private val springSpec = SpringSpec<Float>()

    /**
     * Ignores the swipe distance and always returns 56 dp in pixels, so 112 px at density 2.
     */
    val positionalThreshold: Density.(distance: Float) -> Float = fixedPositionalThreshold(56.dp)

    val velocityThreshold: Dp = 125.dp

    private fun fixedPositionalThreshold(threshold: Dp): Density.(distance: Float) -> Float = { threshold.toPx() }
}
