/*
 * Shows an error dialog whose title and message come from the given ErrorClassification. It uses
 * fixed retry and cancel labels, and wires the confirming button to onRetry.
 */
@file:JvmName("CommonErrorDialogKt")

package de.torrotia.myhealth.uikit.presentation.compose.dialog

import androidx.compose.runtime.Composable
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.compose.dialog.support.ErrorClassification

@Composable
fun CommonErrorDialog(
    classification: ErrorClassification,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {
    AlertDialog(
        title = classification.dialogTitle,
        message = classification.dialogMessage,
        submitLabel = R.string.error_retry_title,
        cancelLabel = R.string.common_label_cancel,
        onOk = onRetry,
        onCancel = onCancel,
    )
}
