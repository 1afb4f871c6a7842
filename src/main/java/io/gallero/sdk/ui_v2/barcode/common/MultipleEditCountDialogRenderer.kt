/*
 * Shows the manual count editor for the multiple-scanning flow whenever dialog data is present,
 * and sends the edited count back to the view model keyed by the item's uuid.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import io.gallero.sdk.ui_v2.barcode.common.model.ManualEditDialogData
import io.gallero.sdk.ui_v2.barcode.components.UpdateItemCountDialog
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleScanningMode

class MultipleEditCountDialogRenderer(
    private val configuration: BarcodeScannerConfiguration,
    private val model: MultipleScanningUseCaseViewModel
) {

    @Composable
    fun AnimatedContentScope.renderEditCountDialog(data: ManualEditDialogData?) {
        // Null data means no edit is in progress, so nothing is composed. The cast below throws
        // unless the configured use case is a MultipleScanningMode.
        if (data != null) {
            UpdateItemCountDialog(
                config = (configuration.useCase as MultipleScanningMode).manualCountEditDialog,
                dialogState = data,
                onCancelClick = model::onCancelBarcodeCounter,
                onUpdateClick = { count ->
                    model.onSetBarcodeCounter(data.uuid, count)
                }
            )
        }
    }
}
