/*
 * Callback that offers its one constraint set to a channel with trySend on each call; trySend
 * never suspends, and because its result is ignored, a value the channel refuses is dropped.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetSender(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet
): () -> Unit {
    override operator fun invoke() {
        channel.trySend(constraintSet)
    }
}
