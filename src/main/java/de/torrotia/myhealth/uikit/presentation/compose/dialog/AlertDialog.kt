/*
 * Wraps Material 3's AlertDialog in the app's corporate colors, with two overloads. The
 * resource-id overload resolves its ids with stringResource and passes the text to the String
 * overload, which builds the dialog. The confirm button always shows. The title, message and
 * cancel button appear only when their values are non-null. Previews render the String overload in
 * light and night mode.
 */
package de.torrotia.myhealth.uikit.presentation.compose.dialog

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.compose.support.PreviewTheme
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * A null id stays null, so its slot is left out. submitLabel falls back to the common OK string.
 */
@Composable
fun AlertDialog(
    @StringRes title: Int? = null,
    @StringRes message: Int? = null,
    @StringRes submitLabel: Int = R.string.common_label_ok,
    @StringRes cancelLabel: Int? = null,
    onDismiss: () -> Unit = {},
    onCancel: () -> Unit = {},
    onOk: () -> Unit = {},
) {
    // Callbacks are passed by name because this overload lists onCancel before onOk, while the
    // String overload lists onOk first.
    AlertDialog(
        title = title?.let { stringResource(it) },
        message = message?.let { stringResource(it) },
        submitLabel = stringResource(submitLabel),
        cancelLabel = cancelLabel?.let { stringResource(it) },
        onDismiss = onDismiss,
        onOk = onOk,
        onCancel = onCancel
    )
}

@Composable
fun AlertDialog(
    title: String?,
    message: String?,
    submitLabel: String,
    cancelLabel: String? = null,
    onDismiss: () -> Unit = {},
    onOk: () -> Unit = {},
    onCancel: () -> Unit = {},
    confirmButtonColor : Color = corporateColorScheme.secondary,
) {
    // onDismiss runs only through onDismissRequest, such as a back press or an outside tap. The
    // buttons call just onOk or onCancel, so hiding the dialog is left to the caller.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onOk,
                colors = ButtonDefaults.textButtonColors(contentColor = confirmButtonColor)
            ) {
                Text(text = submitLabel)
            }
        },
        dismissButton = {
            cancelLabel?.let {
                TextButton(
                    onClick = onCancel,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = corporateColorScheme.secondary
                    )
                ) {
                    Text(text = it)
                }
            }
        },
        title = title?.let {
            { Text(text = it, color = corporateColorScheme.onSurface) }
        },
        text = message?.let {
            { Text(text = it, color = corporateColorScheme.onSurface) }
        }
    )
}

// region Preview
@Preview(device = "id:pixel_4")
@Preview(device = "id:pixel_4", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun AlertDialogPreview() = PreviewTheme {
    AlertDialog(
        title = "Lorem Ipsum Title",
        message = "Lorem Ipsum dolor sit amet",
        submitLabel = "Submit",
        cancelLabel = "Cancel"
    )
}

@Preview(device = "id:pixel_4")
@Preview(device = "id:pixel_4", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun AlertDialogPreviewLongButtonText() = PreviewTheme {
    // Uses long labels on both buttons to check how the button row lays them out.
    AlertDialog(
        title = "Lorem Ipsum Title",
        message = "Lorem Ipsum dolor sit amet",
        submitLabel = "Very Long Submit Button Text",
        cancelLabel = "Very Long Cancel Button Text"
    )
}
//endregion
