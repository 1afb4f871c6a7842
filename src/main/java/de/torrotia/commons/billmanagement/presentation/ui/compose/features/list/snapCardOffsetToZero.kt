package de.torrotia.commons.billmanagement.presentation.ui.compose.features.list

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

// Resets the card to its resting position without animation.
internal suspend fun snapCardOffsetToZero(cardOffset: Animatable<Float, AnimationVector1D>) {
    // Cancels any running animation and sets zero in one step.
    cardOffset.snapTo(0.0f)
}
