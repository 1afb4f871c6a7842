package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun BarcodeInfoDialogPreviewOneButton() {
    // Preview with only the positive button text set and no-op callbacks.
    BarcodeInfoDialog(
        title = "Title",
        description = "Description",
        positiveButtonText = "Positive",
        negativeButtonText = "",
        shouldMutePlayer = false,
        onPrimaryButtonClick = {},
        onSecondaryButtonClick = {},
    )
}
