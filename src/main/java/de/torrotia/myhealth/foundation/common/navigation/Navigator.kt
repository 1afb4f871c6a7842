/*
 * Broadcasts screen requests app-wide through a shared flow; only collectors active at emission
 * receive them.
 */
package de.torrotia.myhealth.foundation.common.navigation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object Navigator {

    private val mutableSharedFlow = MutableSharedFlow<Screen>(
        replay = 0,
        extraBufferCapacity = 1
    )

    val sharedFlow = mutableSharedFlow.asSharedFlow()

    fun navigateTo(screen: Screen) {
        // Returns without suspending, and the Boolean result of tryEmit is discarded.
        mutableSharedFlow.tryEmit(screen)
    }
}
