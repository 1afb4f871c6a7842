package io.gallero.sdk.ui_v2.barcode.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits whether a dialog other than None is shown.
class DialogPresenceFlow(
    private val source: Flow<FindAndPickUseCaseViewModel.FindAndPickDialog>,
) : Flow<Boolean> {

    /**
     * Emits once per source value, so repeated true or false values are not deduplicated.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { dialog ->
            collector.emit(dialog != FindAndPickUseCaseViewModel.None)
        }
    }
}
