package io.gallero.sdk.ui_v2.barcode.common

import kotlinx.coroutines.flow.FlowCollector

class BooleanMappingCollector(
    private val collector: FlowCollector<Boolean>,
    private val model: MultipleScanningUseCaseViewModel
) : FlowCollector<Boolean> {
    /**
     * Like [SubmitEnabledCollector] for a flow that already says whether there is something to
     * submit: true passes, false only when empty submission is allowed.
     */
    override suspend fun emit(value: Boolean) {
        collector.emit(value || model.useCase.allowEmptySubmission)
    }
}
