/*
 * Compose preview of the barcode info dialog with a default SingleScanningMode whose submit label
 * is set to "Positive" and whose cancel button is hidden, shown with fixed sample data.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData
import io.gallero.sdk.ui_v2.barcode.components.BarcodeInfoDialog
import io.gallero.sdk.ui_v2.barcode.configuration.SingleScanningMode

@Preview
@Composable
private fun BarcodeInfoDialogPreviewOneButton() {
    val useCase = SingleScanningMode()
    // Submit visibility keeps its default; only the text is overridden.
    useCase.submitButton.text = "Positive"
    useCase.cancelButton.visible = false
    BarcodeInfoDialog(
        useCase = useCase,
        data = BarcodeFormattedData(uuid = "uuid", title = "Title", subtitle = "Description"),
        closeClick = {},
        submitClick = {},
    )
}
