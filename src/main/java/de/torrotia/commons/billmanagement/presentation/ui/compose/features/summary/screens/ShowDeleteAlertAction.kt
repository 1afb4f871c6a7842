/*
 * Opens the delete alert by setting its flag to true; CancelDeleteAlertAction and
 * DismissDeleteAlertAction set it back to false.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.runtime.MutableState

internal class ShowDeleteAlertAction(
    private val showBillSubmissionDeleteAlert: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        showBillSubmissionDeleteAlert.value = true
    }
}
