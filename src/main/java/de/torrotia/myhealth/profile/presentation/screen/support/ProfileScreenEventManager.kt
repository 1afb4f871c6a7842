/*
 * A process-wide singleton relays screen events from dispatch to collectors of sharedFlow, with
 * nothing replayed to late subscribers.
 */
package de.torrotia.myhealth.profile.presentation.screen.support

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * [dispatch] submits an update to the [sharedFlow].
 */
internal object ProfileScreenEventManager {

    private val mutableSharedFlow: MutableSharedFlow<ProfileScreenEvent> =
        MutableSharedFlow(extraBufferCapacity = 1)
    val sharedFlow = mutableSharedFlow.asSharedFlow()

    fun dispatch(event: ProfileScreenEvent) {
        // The Boolean result is ignored, so an event that finds the single buffer slot full is
        // lost.
        mutableSharedFlow.tryEmit(event)
    }

    enum class ProfileScreenEvent {
        ReloadUser,
    }
}
