package io.gallero.sdk.ui_v2.document.screen.camera

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the preview bitmap of each [ShowResult] state; every other value is skipped, so only
 * non-null previews reach the collector.
 */
class SpecialInlinedMap1Collector<T>(private val collector: FlowCollector<PreviewBitmap>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as? ShowResult)?.let { collector.emit(it.previewBitmap) }
    }
}
