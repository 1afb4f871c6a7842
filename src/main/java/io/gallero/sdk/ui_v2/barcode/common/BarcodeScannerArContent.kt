/*
 * Picks the overlay drawn over the camera view for the active barcode view model, according to the
 * model's runtime type. Single and multiple scanning share the default overlay, and find-and-pick
 * uses its own. Both overlays receive the same result flow, the model's frame size flow, the
 * configuration and the density.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Density
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * This function only routes the inputs and reads no state itself, so the flow reaches the chosen
 * overlay unchanged.
 */
@Composable
internal fun BarcodeScannerArContent(
    model: BaseBarcodeViewModel,
    flow: MutableSharedFlow<BarcodeScanningResult>,
    configuration: BarcodeScannerConfiguration,
    density: Density
) {
    when (model) {
        is SingleScanningUseCaseViewModel, is MultipleScanningUseCaseViewModel -> {
            DefaultArView(
                barcodesFlow = flow,
                frameFlow = model.frameSizeFlow,
                viewModel = model,
                configuration = configuration,
                density = density
            )
        }

        is FindAndPickUseCaseViewModel -> {
            FindAndPickArView(
                barcodesFlow = flow,
                frameFlow = model.frameSizeFlow,
                viewModel = model,
                configuration = configuration,
                density = density
            )
        }

        // Other use cases show no AR overlay
        else -> Unit
    }
}
