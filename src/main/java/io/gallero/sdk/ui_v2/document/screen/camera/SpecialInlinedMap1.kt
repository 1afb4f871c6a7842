/*
 * Adapts an untyped flow into a Flow of PreviewBitmap: each collect wraps the downstream collector
 * in SpecialInlinedMap1Collector and collects upstream through that wrapper.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap1(private val upstream: Flow<Any?>) : Flow<PreviewBitmap> {
    override suspend fun collect(collector: FlowCollector<PreviewBitmap>) {
        upstream.collect(SpecialInlinedMap1Collector(collector))
    }
}
