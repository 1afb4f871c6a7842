/*
 * Deletes the held submission through the view model by its identifier, then asks the caller to
 * close the submission flow.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel

internal class DeleteSubmissionAction(
    private val billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel,
    private val billSubmissionEntity: SubmissionEntity,
    private val closeBillSubmission: (Boolean) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        billSubmissionOverviewViewModel.deleteBillSubmission(billSubmissionEntity.identifier)
        // The close callback always receives false here, the same value SaveCloseAction passes
        // when the answer is true.
        closeBillSubmission(false)
    }
}
