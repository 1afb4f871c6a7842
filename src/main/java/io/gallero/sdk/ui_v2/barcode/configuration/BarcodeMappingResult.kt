/*
 * Receives a mapper's outcome: either the mapped data or an error without details.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

interface BarcodeMappingResult {
    fun onResult(data: BarcodeMappedData)
    fun onError()
}
