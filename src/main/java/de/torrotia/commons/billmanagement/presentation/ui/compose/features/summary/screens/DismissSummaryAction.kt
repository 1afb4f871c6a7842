/*
 * Reports a dismiss of the summary to the view model and hands it a ConfirmDeleteAction as the
 * reply handler. The view model decides whether and when that handler runs. A true reply hides the
 * cancel dialog and deletes the submission.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.runtime.MutableState
import de.torrotia.commons.billmanagement.presentation.model.CloseSummaryEvent
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel

internal class DismissSummaryAction(
    private val billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel,
    private val billSubmissionEntity: SubmissionEntity,
    private val deleteBillSubmission: () -> Unit,
    private val showBillSubmissionCancelDialog: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        // A new ConfirmDeleteAction is built on each invocation, capturing the delete callback and
        // dialog flag held by this instance.
        billSubmissionOverviewViewModel.onSummaryClosed(
            CloseSummaryEvent.Dismiss,
            billSubmissionEntity,
            ConfirmDeleteAction(deleteBillSubmission, showBillSubmissionCancelDialog)
        )
    }
}
