/*
 * Callable that first hides the cancel dialog and then passes its Boolean argument unchanged to
 * the close callback.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.runtime.MutableState

internal class CloseAfterCancelAction(
    private val closeBillSubmission: (Boolean) -> Unit,
    private val showBillSubmissionCancelDialog: MutableState<Boolean>
) : (Boolean) -> Unit {
    override operator fun invoke(shouldClose: Boolean) {
        // Hiding comes before the close call, so the flag is already false by the time the
        // callback runs.
        showBillSubmissionCancelDialog.value = false
        closeBillSubmission(shouldClose)
    }
}
