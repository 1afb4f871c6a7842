/*
 * Renders the editable name part of the summary: a subtitle and an input item seeded with the
 * submission's current name. Name edits go through a SubmissionNameChangeHandler, which writes the
 * new name onto the shared entity and then hands it to the view model.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.elements.BillSubmissionInputItem
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel

internal class BillSubmissionInputSection(
    private val isReadOnly: Boolean,
    private val billSubmissionEntity: SubmissionEntity,
    private val billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel
) {

    @Composable
    fun LazyItemScope.Content() {
        SubTitle(text = R.string.subTitle_bill_submission_input)
        BillSubmissionInputItem(
            isReadOnly = isReadOnly,
            defaultName = billSubmissionEntity.name,
            onNameChange = SubmissionNameChangeHandler(
                billSubmissionEntity = billSubmissionEntity,
                billSubmissionOverviewViewModel = billSubmissionOverviewViewModel
            ),
        )
    }
}
