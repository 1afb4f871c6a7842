/*
 * Callable that hides the cancel dialog by setting its visibility flag to false; repeated calls
 * leave it false.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.runtime.MutableState

internal class HideCancelDialogAction(
    private val showBillSubmissionCancelDialog: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        showBillSubmissionCancelDialog.value = false
    }
}
