package de.torrotia.commons.billmanagement.presentation.ui.compose.features.list

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

// Animates the card back to its resting position.
internal suspend fun animateCardOffsetToZero(cardOffset: Animatable<Float, AnimationVector1D>) {
    // Suspends until settled, and a later snapTo or animateTo cancels it.
    cardOffset.animateTo(0.0f)
}
