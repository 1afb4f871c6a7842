/*
 * Handles the answer to a delete prompt: a true answer hides the cancel dialog and then runs the
 * delete callback.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.runtime.MutableState

internal class ConfirmDeleteAction(
    private val deleteBillSubmission: () -> Unit,
    private val showBillSubmissionCancelDialog: MutableState<Boolean>
) : (Boolean) -> Unit {
    override operator fun invoke(shouldDelete: Boolean) {
        // On false nothing is written or called, so the dialog stays in whatever state it had.
        if (shouldDelete) {
            showBillSubmissionCancelDialog.value = false
            deleteBillSubmission()
        }
    }
}
