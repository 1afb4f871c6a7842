package de.torrotia.commons.billmanagement.presentation.ui.compose.features.list

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlin.math.max
import kotlin.math.min

// Moves the card by the drag delta, clamped between the boundary and zero.
internal suspend fun snapCardOffsetWithDelta(cardOffset: Animatable<Float, AnimationVector1D>, delta: Float, offsetBoundary: Float) {
    // The offset stays within offsetBoundary..0; for example, value -30 plus delta -50 with
    // boundary -60 gives -60.
    cardOffset.snapTo(min(max(cardOffset.value + delta, offsetBoundary), 0.0f))
}
