package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun BarcodeInfoDialogPreviewNoButtons() {
    // Preview with both button texts empty and no-op callbacks, rendered only in tooling.
    BarcodeInfoDialog(
        title = "Title",
        description = "Description",
        positiveButtonText = "",
        negativeButtonText = "",
        shouldMutePlayer = false,
        onPrimaryButtonClick = {},
        onSecondaryButtonClick = {},
    )
}
