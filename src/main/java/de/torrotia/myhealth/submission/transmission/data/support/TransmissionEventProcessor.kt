package de.torrotia.myhealth.submission.transmission.data.support

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object TransmissionEventProcessor {

    /**
     * With one extra slot and DROP_OLDEST, emit never suspends. Events sent while nobody collects
     * are lost, since nothing is replayed.
     */
    private val mutableEventProcessor: MutableSharedFlow<TransmissionEvent> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val eventProcessor: SharedFlow<TransmissionEvent> = mutableEventProcessor.asSharedFlow()

    suspend fun emit(event: TransmissionEvent) {
        mutableEventProcessor.emit(event)
    }
}
