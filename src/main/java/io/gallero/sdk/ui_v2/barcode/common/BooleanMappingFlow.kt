/*
 * Wraps a Boolean flow so that collecting it routes every value through a BooleanMappingCollector.
 */
package io.gallero.sdk.ui_v2.barcode.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanMappingFlow(
    private val source: Flow<Boolean>,
    private val model: MultipleScanningUseCaseViewModel
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call builds its own BooleanMappingCollector around the caller's collector
        // and the shared view model.
        source.collect(BooleanMappingCollector(collector, model))
    }
}
