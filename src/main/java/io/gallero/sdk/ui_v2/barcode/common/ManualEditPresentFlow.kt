/*
 * Turns a flow of optional manual-edit dialog data into a Boolean flow telling whether a dialog is
 * present. Each collect call collects the source once, emitting one Boolean per upstream value,
 * repeats included.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.barcode.common.model.ManualEditDialogData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManualEditPresentFlow(
    private val source: Flow<ManualEditDialogData?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ManualEditPresentCollector(collector))
    }

    private class ManualEditPresentCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<ManualEditDialogData?> {
        override suspend fun emit(value: ManualEditDialogData?) {
            collector.emit(value != null)
        }
    }
}
