package io.gallero.sdk.ui_v2.document.screen.camera

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the preview bitmap of a [ShowResult] state, or `null` for any other state.
 */
class PreviewBitmapCollector(
    private val collector: FlowCollector<PreviewBitmap?>,
) : FlowCollector<ScanningState> {
    override suspend fun emit(value: ScanningState) {
        // Every incoming state produces exactly one emission, so non-result states emit null
        // instead of being skipped.
        collector.emit(
            when (value) {
                is ShowResult -> value.previewBitmap
                else -> null
            }
        )
    }
}
