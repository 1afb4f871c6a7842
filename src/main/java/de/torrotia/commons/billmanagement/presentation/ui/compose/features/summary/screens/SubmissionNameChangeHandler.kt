/*
 * Handles a name edit by changing the shared SubmissionEntity in place, then passing it and the
 * given default name to the view model's update call.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel

internal class SubmissionNameChangeHandler(
    private val billSubmissionEntity: SubmissionEntity,
    private val billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel
) : (String, String) -> Unit {

    override fun invoke(newName: String, defaultName: String) {
        // The entity is updated first so the view model receives it already holding the new name.
        billSubmissionEntity.name = newName
        billSubmissionOverviewViewModel.updateBillSubmissionName(
            billSubmissionEntity = billSubmissionEntity,
            defaultName = defaultName
        )
    }
}
