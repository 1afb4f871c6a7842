/*
 * Sums counts for codes with results; codes missing from the map are skipped, so no matches give
 * 0.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData

internal suspend fun countFor(
    codes: Set<String>,
    resultsById: Map<String, BarcodeFormattedData>
): Int = codes.mapNotNull { resultsById[it] }
    .sumOf { it.count }
