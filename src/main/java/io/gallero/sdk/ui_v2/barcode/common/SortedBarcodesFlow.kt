/*
 * Re-emits each source map as a list of its values, incomplete barcodes first, completed ones by
 * timestamp.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData
import io.gallero.sdk.ui_v2.common.utils.nanoTimeMillis
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortedBarcodesFlow(
    private val source: Flow<Map<*, BarcodeFormattedData>>,
) : Flow<List<BarcodeFormattedData>> {
    override suspend fun collect(collector: FlowCollector<List<BarcodeFormattedData>>) {
        source.collect {
            // Stable sort: incomplete entries all key to 0L and keep map iteration order.
            collector.emit(it.values.sortedBy {data ->
                // Incomplete barcodes come first, completed ones follow by completion time
                if (data.count >= data.expectedCount) {
                    // A completed entry with a null timestamp is keyed by the current
                    // nanoTimeMillis.
                    data.timestamp ?: nanoTimeMillis()
                } else 0L
            })

        }
    }
}
