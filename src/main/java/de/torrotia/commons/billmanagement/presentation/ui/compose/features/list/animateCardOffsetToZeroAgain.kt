package de.torrotia.commons.billmanagement.presentation.ui.compose.features.list

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

// Animates the card back to its resting position.
internal suspend fun animateCardOffsetToZeroAgain(cardOffset: Animatable<Float, AnimationVector1D>) {
    // Uses the default spring spec and suspends until finished or interrupted.
    cardOffset.animateTo(0.0f)
}
