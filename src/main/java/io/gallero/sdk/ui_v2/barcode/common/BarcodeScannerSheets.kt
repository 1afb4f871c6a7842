/*
 * Shows the bottom sheet for the multiple-scanning and find-and-pick use cases, chosen by the view
 * model's runtime type. Each sheet takes its displayed state from the model's state flows,
 * collected during composition. Its user actions are wired straight to the model's handler
 * methods. Tapping to start scanning expands the shared sheet state inside the given coroutine
 * scope. The function extends ColumnScope so that each sheet can take a weight in the parent
 * column.
 */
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
 * useCase is nullable, but each sheet branch casts it to that branch's own mode. Callers must
 * therefore pass the mode that matches the model. Only the no-sheet branch accepts null or a
 * mismatched use case.
 */
@Composable
internal fun ColumnScope.BarcodeScannerSheets(
    model: BaseBarcodeViewModel,
    useCase: BarcodeUseCase?,
    scope: CoroutineScope,
    state: BottomSheetState,
) {
    // Both sheets fill the width and take weight 1f, so they share the column's leftover height
    // with any other weighted children. onStartScanning launches state.expand in the scope instead
    // of calling it directly, so the click handler returns at once.
    when (model) {
        is MultipleScanningUseCaseViewModel -> {
            // Reading .value here means any change in these flows recomposes this whole function.
            // useCase must be a MultipleScanningMode; otherwise, including null, the cast throws.
            BarcodesBottomSheet(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                config = useCase as MultipleScanningMode,
                items = model.barcodes.collectAsState().value,
                count = model.count.collectAsState().value,
                showProgress = model.isLoading.collectAsState().value,
                submitEnabled = model.submitEnabled.collectAsState().value,
                onStartScanning = { scope.launch { state.expand() } },
                onClearClick = model::onClearClick,
                onSubmitClick = model::onSubmitClick,
                onItemDelete = model::onItemDelete,
                onCounterPlus = model::onCounterPlus,
                onCounterMinus = model::onCounterMinus,
                onCounterManual = model::onCounterManual
            )
        }

        is FindAndPickUseCaseViewModel -> {
            // Passes State objects instead of values, so the reads happen inside the sheet. useCase
            // must be a FindAndPickScanningMode, or the cast throws.
            FindAndPickBottomSheet(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                config = useCase as FindAndPickScanningMode,
                items = model.barcodes.collectAsState(),
                count = model.count.collectAsState(),
                submitButtonEnabled = model.submitButtonEnabled.collectAsState(),
                requestedCount = model.requestedCount.collectAsState(),
                onResetClick = model::onResetClick,
                onSubmitClick = model::onSubmitClick,
                onStartScanning = { scope.launch { state.expand() } },
                onItemReset = model::onItemReset,
                onCounterPlus = model::onCounterPlus,
                onCounterMinus = model::onCounterMinus,
                onCounterManual = model::onCounterManual
            )
        }

        // Other use cases show no bottom sheet
        else -> Unit
    }
}
