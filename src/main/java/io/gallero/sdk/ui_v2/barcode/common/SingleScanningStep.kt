/*
 * Lists the steps a single-scanning flow can be in. Three steps carry no data. Three carry the
 * scanned BarcodeItem. PresentingResult pairs that item with its formatted data.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData

/**
 * Because the class is sealed, a when over these steps can be exhaustive without an else branch.
 */
sealed class SingleScanningStep {
    object Scanning : SingleScanningStep()
    object LicenseError : SingleScanningStep()
    object PermissionDenied : SingleScanningStep()
    class Success(val item: BarcodeItem) : SingleScanningStep()
    class LoadingData(val item: BarcodeItem) : SingleScanningStep()
    class MappingFailure(val item: BarcodeItem) : SingleScanningStep()
    class PresentingResult(val item: BarcodeItem, val data: BarcodeFormattedData) :
        SingleScanningStep()
}
