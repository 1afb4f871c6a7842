package de.torrotia.commons.billmanagement.presentation.ui.compose.components

import androidx.compose.runtime.Composable
import de.torrotia.commons.billmanagement.R
import de.torrotia.myhealth.uikit.presentation.compose.dialog.AlertDialog

@Composable
fun BillCreationCancelDialog(onCancel: () -> Unit, onOk: () -> Unit) {
    // String resources are positional, so keep their order matching AlertDialog's parameters; onOk
    // is wired to onOk.
    AlertDialog(
        R.string.label_bill_creation_dialog_cancel_title,
        R.string.label_bill_creation_dialog_cancel_description,
        R.string.common_label_positive,
        R.string.common_label_negative,
        onCancel = onCancel,
        onOk = onOk
    )
}
