package io.gallero.sdk.ui_v2.document.screen.camera

import kotlinx.coroutines.flow.FlowCollector

/**
 * T is unchecked, so any value that is not a ScanningState throws ClassCastException. Every other
 * state maps to false.
 */
class SpecialInlinedMap2Collector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    // Emits true while a scanned page is being analyzed or saved.
    override suspend fun emit(value: T) {
        collector.emit(
            when (value as ScanningState) {
                is QualityAnalyze -> true
                is Saving -> true
                else -> false
            }
        )
    }
}
