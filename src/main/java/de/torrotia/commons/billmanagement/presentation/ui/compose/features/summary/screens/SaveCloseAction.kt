/*
 * Handles the answer to a save prompt: true closes the submission flow with false, and the cancel
 * dialog is hidden either way.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.runtime.MutableState

internal class SaveCloseAction(
    private val closeBillSubmission: (Boolean) -> Unit,
    private val showBillSubmissionCancelDialog: MutableState<Boolean>
) : (Boolean) -> Unit {
    override operator fun invoke(shouldSave: Boolean) {
        if (shouldSave) {
            closeBillSubmission(false)
        }
        // Runs after the close call and regardless of the answer, so a false answer still hides
        // the dialog.
        showBillSubmissionCancelDialog.value = false
    }
}
