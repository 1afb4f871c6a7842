/*
 * Stacks a hint above a camera action bar in a full-width column that is top-aligned and centered
 * horizontally. The hint is placed through a custom layout object built from the density, hint
 * offset, configuration and a shared mutable hintHeight state. Below it, a fixed-height box hosts
 * the action bar. The action bar reads the flash, zoom and camera-module flows from the view model
 * as Compose state and sends user actions back to the same view model.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.common.Constants
import io.gallero.sdk.ui_v2.common.components.galleroCameraActionBar

@Suppress("LongParameterList")
@Composable
internal fun HintAndActionBarContent(
    density: Density,
    hintOffset: Float,
    configuration: BarcodeScannerConfiguration,
    hintHeight: MutableState<Dp>,
    viewModel: BaseBarcodeViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Rebuilt only when density or hintOffset changes, so a new configuration or hintHeight
        // alone keeps the old layout object.
        val layoutConstraints = remember(density, hintOffset) {
            MultipleBarcodeScannerHintLayout(hintHeight, configuration, density, hintOffset)
        }
        Hint(
            Modifier
                .wrapContentHeight()
                .layout(layoutConstraints),
            configuration
        )
        // The fixed button height keeps this row's size the same whatever the action bar draws.
        Box(
            modifier = Modifier.height(Constants.Ui.buttonHeight),
            contentAlignment = Alignment.TopStart
        ) {
            val actionBar = configuration.actionBar
            // collectAsState makes this content recompose whenever one of these view model flows
            // emits.
            val flashEnabled = viewModel.flashEnabled.collectAsState()
            val flashButtonEnabled = viewModel.flashButtonEnabled.collectAsState()
            val zoomFactorUi = viewModel.zoomFactorUi.collectAsState()
            galleroCameraActionBar(
                config = actionBar,
                flashEnabled = flashEnabled,
                cameraModule = viewModel.cameraModule.collectAsState(),
                flashButtonEnabled = flashButtonEnabled,
                zoomState = zoomFactorUi,
                onAction = ActionForwarder(viewModel)
            )
        }
    }
}
