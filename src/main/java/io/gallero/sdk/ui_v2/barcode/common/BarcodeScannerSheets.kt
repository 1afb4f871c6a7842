package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import io.gallero.sdk.ui_v2.barcode.components.BarcodesBottomSheet
import io.gallero.sdk.ui_v2.barcode.components.FindAndPickBottomSheet
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeUseCase
import io.gallero.sdk.ui_v2.barcode.configuration.FindAndPickScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleScanningMode
import io.gallero.sdk.ui_v2.common.components.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Extension on ColumnScope so each sheet can use weight(1f) to fill the column's remaining height.
 * Only multiple-scanning and find-and-pick models get a sheet.
 */
@Composable
internal fun ColumnScope.BarcodeScannerSheets(
    model: BaseBarcodeViewModel,
    buc: BarcodeUseCase?,
    scope: CoroutineScope,
    state: BottomSheetState,
) {
    when (model) {
        is MultipleScanningUseCaseViewModel -> {
            // Reading .value here means any change in these flows recomposes this whole function.
            // buc must be a MultipleScanningMode; otherwise, including null, the cast throws.
            // Dismissing the sheet resets, the same as the reset button.
            BarcodesBottomSheet(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                useCase = buc as MultipleScanningMode,
                barcodes = model.barcodes.collectAsState().value,
                count = model.count.collectAsState().value,
                isLoading = model.isLoading.collectAsState().value,
                showSubmitButton = model.submitEnabled.collectAsState().value,
                onExpand = { scope.launch { state.expand() } },
                onFormatClick = model::onFormatClick,
                onSubmitClick = model::onSubmitClick,
                onResetClick = model::onResetClick,
                onCountClick = model::onCounterClick,
                onDismiss = model::onResetClick,
                onCounterManual = model::onCounterManual
            )
        }

        is FindAndPickUseCaseViewModel -> {
            // Passes State objects instead of values, so the reads happen inside the sheet. buc
            // must be a FindAndPickScanningMode, or the cast throws.
            FindAndPickBottomSheet(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                useCase = buc as FindAndPickScanningMode,
                foundBarcodes = model.barcodes.collectAsState(),
                count = model.count.collectAsState(),
                showSubmitButton = model.submitButtonEnabled.collectAsState(),
                requestedCount = model.requestedCount.collectAsState(),
                onResetClick = model::onResetClick,
                onSubmitClick = model::onSubmitClick,
                onExpand = { scope.launch { state.expand() } },
                onFormatClick = model::onFormatClick,
                onCountClick = model::onCountClick,
                onDismiss = model::onResetClick,
                onCountedClick = model::onCountedClick
            )
        }

        // Other use cases show no bottom sheet
        else -> Unit
    }
}
