package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.myhealth.uikit.presentation.compose.components.InfoBox

/**
 * Represents the item for displaying missing bill submission pages within the [LazyColumn].
 *
 * If the submission is marked as damaged and has been sent, an [InfoBox] will be displayed
 * with a relevant message. Otherwise, basic information will be shown if in read-only mode.
 */
internal class BillSubmissionOverviewMissingPagesItem(
    private val billSubmissionEntity: SubmissionEntity,
    private val isReadOnly: Boolean,
) {

    /**
     * @param item the current [LazyItemScope] to place the item within the [LazyColumn].
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The damaged-sent check comes first. Such a submission shows the missing-pages box even
        // in read-only mode and never the general information.
        if (billSubmissionEntity.isDamagedSentSubmission) {
            InfoBox(
                modifier = Modifier.padding(vertical = 16.dp),
                title = stringResource(R.string.label_bill_submission_missing_pages_information_title),
                text = stringResource(R.string.label_bill_submission_missing_pages_information)
            )
        } else if (isReadOnly) {
            // Editable submissions that were not sent damaged show nothing here.
            BillSubmissionInformationItem(R.string.label_bill_submission_information)
        }
    }

}
