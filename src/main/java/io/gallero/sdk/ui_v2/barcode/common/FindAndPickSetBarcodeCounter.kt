/*
 * Remembers a counter setter that passes the edit dialog's item uuid and the new count to
 * onSetBarcodeCounter, built once with no keys.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun rememberFindAndPickSetBarcodeCounter(model: FindAndPickUseCaseViewModel, dialog: FindAndPickUseCaseViewModel.FindAndPickDialog): (Int) -> Unit {
    return remember {
        {
            // The cast runs on each call, so a dialog that is not FindAndPickDialogEditCount
            // throws ClassCastException.
            model.onSetBarcodeCounter(
                (dialog as FindAndPickUseCaseViewModel.FindAndPickDialogEditCount).data.uuid,
                it
            )
        }
    }
}
