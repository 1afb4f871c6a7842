/*
 * Maps the find-and-pick view model's current dialog state to one dialog composable and routes
 * each dialog button back to a view model callback. Edit-count states show a count editor tied to
 * the item's uuid, while the confirmation and partial-scan states show alerts that differ only in
 * their configuration. Any other state draws nothing.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import io.gallero.sdk.ui_v2.barcode.components.UpdateItemCountDialog
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.FindAndPickScanningMode
import io.gallero.sdk.ui_v2.common.components.GalleroAlert

class FindAndPickDialogRenderer(
    private val configuration: BarcodeScannerConfiguration,
    private val model: FindAndPickUseCaseViewModel,
    private val mode: FindAndPickScanningMode
) {

    @Composable
    fun AnimatedContentScope.renderDialog(state: FindAndPickUseCaseViewModel.FindAndPickDialog) {
        // The edit-count branch casts configuration.useCase, so that use case must be a
        // FindAndPickScanningMode or the cast throws. The two alerts read the separately passed
        // mode instead.
        when (state) {
            is FindAndPickUseCaseViewModel.FindAndPickDialogEditCount -> UpdateItemCountDialog(
                config = (configuration.useCase as FindAndPickScanningMode).manualCountEditDialog,
                dialogState = state.data,
                onCancelClick = { model.onCancelBarcodeCounter() },
                onUpdateClick = { count -> model.onSetBarcodeCounter(state.data.uuid, count) }
            )

            FindAndPickUseCaseViewModel.FindAndPickDialogConfirmation -> {
                GalleroAlert(
                    config = mode.confirmationAlertDialog,
                    okClick = { model.onSubmitApproved() },
                    cancelClick = { model.onConfirmationDiscarded() }
                )
            }

            FindAndPickUseCaseViewModel.FindAndPickDialogPartial -> {
                GalleroAlert(
                    config = mode.partialScannedAlertDialog,
                    okClick = { model.onSubmitApproved() },
                    cancelClick = { model.onConfirmationDiscarded() }
                )
            }

            else -> {}
        }
    }
}
