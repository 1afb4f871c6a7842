/*
 * Provides a navigation enter transition that slides the incoming destination into its container
 * toward the Start direction over a 400 ms tween, so right-to-left layouts mirror it.
 */
package io.gallero.sdk.ui_v2.document.screen

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object NavEnterFromStart :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition = scope.slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Start,
        animationSpec = tween(durationMillis = 400),
    )
}
