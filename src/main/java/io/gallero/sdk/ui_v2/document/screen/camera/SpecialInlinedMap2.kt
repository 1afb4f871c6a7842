/*
 * Turns a flow of scanning states into a Boolean flow that is true for QualityAnalyze or Saving
 * and false for any other state; nothing runs until it is collected.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap2(private val upstream: Flow<ScanningState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SpecialInlinedMap2Collector(collector))
    }
}
