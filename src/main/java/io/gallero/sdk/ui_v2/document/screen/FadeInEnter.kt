/*
 * Supplies a navigation enter transition that fades the incoming destination in over a 200 ms
 * tween, ignoring the transition scope and never returning null.
 */
package io.gallero.sdk.ui_v2.document.screen

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object FadeInEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition? = fadeIn(
        animationSpec = tween(durationMillis = 200),
    )
}
