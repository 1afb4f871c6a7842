/*
 * Shows a one-button alert that reports a failed consent update with the shared network error
 * description, and passes the button press to the caller.
 */
package de.torrotia.myhealth.consent.presentation.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.compose.dialog.AlertDialog

@Composable
fun UpdateErrorDialog(onOk: () -> Unit) {
    AlertDialog(
        title = stringResource(R.string.label_consents_update_error_title),
        message = stringResource(R.string.common_error_network_description),
        submitLabel = stringResource(R.string.common_label_ok),
        onOk = onOk
    )
}
