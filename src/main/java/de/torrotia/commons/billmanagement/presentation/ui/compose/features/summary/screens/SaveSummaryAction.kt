/*
 * Reports a save-close of the summary to the view model, with the click source tagged as the
 * dialog, and supplies SaveCloseAction as the reply handler. When that handler gets true it closes
 * the flow with false. Whatever the answer, it hides the cancel dialog.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.runtime.MutableState
import de.torrotia.commons.billmanagement.presentation.model.CloseSummaryEvent
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel

internal class SaveSummaryAction(
    private val billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel,
    private val billSubmissionEntity: SubmissionEntity,
    private val closeBillSubmission: (Boolean) -> Unit,
    private val showBillSubmissionCancelDialog: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        // The DIALOG click source travels inside the Save event, so the view model can tell this
        // path apart from saves with other sources.
        billSubmissionOverviewViewModel.onSummaryClosed(
            CloseSummaryEvent.Save(CloseSummaryEvent.Save.ClickSource.DIALOG),
            billSubmissionEntity,
            SaveCloseAction(closeBillSubmission, showBillSubmissionCancelDialog)
        )
    }
}
