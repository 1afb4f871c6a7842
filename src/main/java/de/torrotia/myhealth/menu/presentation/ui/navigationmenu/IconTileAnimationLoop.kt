package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Animates towards each constraint set received from the channel. If further sets are already
 * pending, the next pending one is used instead of the received one. After each completed
 * animation the direction is flipped and the listener is notified.
 */
@Suppress("LongParameterList")
private suspend fun iconTileAnimationLoop(
    channel: Channel<ConstraintSet>,
    direction: MutableState<Int>,
    progress: Animatable<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet>,
    endConstraint: MutableState<ConstraintSet>
) {
    // Runs until the channel is closed; each received set is a new target.
    for (constraint in channel) {
        val receive = channel.tryReceive()
        // tryReceive succeeds only with a value, so the assertion holds; one extra pending set at
        // most is taken per pass.
        val lastConstraint = if (receive.isSuccess) receive.getOrNull()!! else constraint

        val currentConstraint =
            if (direction.value == 1) startConstraint.value else endConstraint.value
        // Equal target and current side means no animation, no direction flip and no listener
        // call.
        if (lastConstraint != currentConstraint) {

            // set the other direction constraint
            if (direction.value == 1) endConstraint.value = lastConstraint
            else startConstraint.value = lastConstraint

            // run animation
            progress.animateTo(direction.value.toFloat(), animationSpec)

            // here animation is completed
            direction.value = if (direction.value == 1) 0 else 1
            finishedAnimationListener?.invoke()
        }
    }
}
