/*
 * Compose preview of the barcode info dialog using a default SingleScanningMode with the visible
 * flags of the submit and cancel buttons cleared, and fixed sample data.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData
import io.gallero.sdk.ui_v2.barcode.components.BarcodeInfoDialog
import io.gallero.sdk.ui_v2.barcode.configuration.SingleScanningMode

@Preview
@Composable
private fun BarcodeInfoDialogPreviewNoButtons() {
    val useCase = SingleScanningMode()
    useCase.submitButton.visible = false
    useCase.cancelButton.visible = false
    // Close and submit callbacks are no-ops because the preview only draws the dialog.
    BarcodeInfoDialog(
        useCase = useCase,
        data = BarcodeFormattedData(uuid = "uuid", title = "Title", subtitle = "Description"),
        closeClick = {},
        submitClick = {},
    )
}
