/*
 * Turns each list the upstream flow emits into one Int, the sum of its items' count fields, per
 * collection.
 */
package io.gallero.sdk.ui_v2.barcode.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FindAndPickUseCaseViewModelFlowMap3(private val flow: Flow<Any?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(FindAndPickUseCaseViewModelFlowMap3Collector(collector))
    }
}
