package de.torrotia.myhealth.submission.transmission.data.support

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object TransmissionEventProcessor {

    /**
     * With an unlimited extra buffer, emit never suspends and no event waiting for a slow collector
     * is dropped, so DROP_OLDEST never applies. Events sent while nobody collects are lost, since
     * nothing is replayed.
     */
    private val mutableEventProcessor: MutableSharedFlow<TransmissionEvent> = MutableSharedFlow(
        extraBufferCapacity = Channel.UNLIMITED,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val eventProcessor: SharedFlow<TransmissionEvent> = mutableEventProcessor.asSharedFlow()

    suspend fun emit(event: TransmissionEvent) {
        mutableEventProcessor.emit(event)
    }
}
