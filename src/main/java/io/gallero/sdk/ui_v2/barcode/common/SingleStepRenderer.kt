/*
 * Renders the single-scanning step as a dialog. It shows a loading dialog while barcode data is
 * being mapped, the result dialog with discard and submit actions once data arrives, and an error
 * dialog with cancel and retry after a mapping failure. Each button is a method reference into the
 * view model, which decides the next step, and any other step renders nothing.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import io.gallero.sdk.ui_v2.barcode.components.BarcodeInfoDialog
import io.gallero.sdk.ui_v2.barcode.components.BarcodeInfoDialogError
import io.gallero.sdk.ui_v2.barcode.components.BarcodeInfoDialogLoading
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.SingleScanningMode

class SingleStepRenderer(
    private val mode: SingleScanningMode,
    private val configuration: BarcodeScannerConfiguration,
    private val model: SingleScanningUseCaseViewModel
) {

    @Composable
    fun AnimatedContentScope.renderSingleStep(state: SingleScanningStep) {
        // The loading and result branches cast configuration.useCase to SingleScanningMode, so a
        // different use case throws here. The mapping configuration comes from the mode parameter
        // instead.
        when (state) {
            is SingleScanningStep.LoadingData -> {
                BarcodeInfoDialogLoading(
                    config = mode.barcodeInfoMapping,
                    useCase = configuration.useCase as SingleScanningMode
                )
            }

            is SingleScanningStep.PresentingResult -> {
                BarcodeInfoDialog(
                    useCase = configuration.useCase as SingleScanningMode,
                    data = state.data,
                    closeClick = model::onDiscardResultClick,
                    submitClick = model::onSubmitResultClick
                )
            }

            is SingleScanningStep.MappingFailure -> {
                BarcodeInfoDialogError(
                    config = mode.barcodeInfoMapping,
                    discardClick = model::onCancelErrorDialogClick,
                    retryClick = model::onRetryErrorDialogClicked
                )
            }

            else -> {}
        }
    }
}
