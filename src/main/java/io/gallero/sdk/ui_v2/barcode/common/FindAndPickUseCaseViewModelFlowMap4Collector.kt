package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData
import kotlinx.coroutines.flow.FlowCollector

class FindAndPickUseCaseViewModelFlowMap4Collector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {
    // Emits the total of the expected counts of all items in the list.
    override suspend fun emit(value: T) {
        // An empty list emits 0, and a non-list value throws ClassCastException. Expected counts 4
        // and 1 emit 5.
        collector.emit(
            (value as List<BarcodeFormattedData>).fold(0) { acc, item -> acc + item.expectedCount }
        )
    }
}
