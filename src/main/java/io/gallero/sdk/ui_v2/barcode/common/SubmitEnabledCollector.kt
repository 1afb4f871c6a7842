/*
 * Maps each upstream count to a submit-enabled flag: true when the count is positive, or for any
 * count when the use case allows empty submission.
 */
package io.gallero.sdk.ui_v2.barcode.common

import kotlinx.coroutines.flow.FlowCollector

class SubmitEnabledCollector(
    private val collector: FlowCollector<Boolean>,
    private val model: MultipleScanningUseCaseViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit((value > 0) || model.useCase.allowEmptySubmission)
    }
}
