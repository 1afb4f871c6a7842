/*
 * Callable that hides the delete alert; it writes the same false value that
 * CancelDeleteAlertAction writes to its flag.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.runtime.MutableState

internal class DismissDeleteAlertAction(
    private val showBillSubmissionDeleteAlert: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        showBillSubmissionDeleteAlert.value = false
    }
}
