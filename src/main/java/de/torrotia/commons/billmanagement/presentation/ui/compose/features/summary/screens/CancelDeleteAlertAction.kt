/*
 * Callable that closes the delete alert by setting the shared visibility flag to false; it never
 * opens it.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.runtime.MutableState

internal class CancelDeleteAlertAction(
    private val showBillSubmissionDeleteAlert: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        showBillSubmissionDeleteAlert.value = false
    }
}
