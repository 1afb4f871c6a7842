/*
 * Shows the screenshot setting's description in an OK/Cancel alert dialog.
 */
package de.torrotia.myhealth.settings.presentation.composable

import androidx.compose.runtime.Composable
import de.torrotia.myhealth.settings.R
import de.torrotia.myhealth.uikit.presentation.compose.dialog.AlertDialog

@Composable
fun ScreenshotDialog(onOk: () -> Unit, onCancel: () -> Unit) {
    // Labels are string resource IDs, and clicks on OK and Cancel go straight to the caller's
    // callbacks.
    AlertDialog(
        message = R.string.label_setting_dialog_description_screenshot,
        submitLabel = R.string.common_label_ok,
        cancelLabel = R.string.common_label_cancel,
        onCancel = onCancel,
        onOk = onOk
    )
}
