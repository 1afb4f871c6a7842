/*
 * Looks up each code's data, skips codes without a result, and returns matches in reverse of the
 * set's iteration order.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData

internal suspend fun barcodesFor(
    codes: Set<String>,
    resultsById: Map<String, BarcodeFormattedData>
): List<BarcodeFormattedData> =
    codes.mapNotNull { resultsById[it] }
        .reversed()
