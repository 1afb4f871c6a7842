package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.torrotia.commons.billmanagement.R

/**
 * Represents the item for displaying information about image rights within the [LazyColumn].
 *
 * If the feature is not in read-only mode, a [BillSubmissionInformationItem] is displayed
 * to inform the user about their image rights.
 */
internal class BillSubmissionOverviewImageRightsItem(
    private val isReadOnly: Boolean,
) {

    /**
     * @param item the current [LazyItemScope] to place the item within the [LazyColumn].
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The image rights note shows only while editing. Read-only screens get nothing from this
        // item.
        if (!isReadOnly) {
            BillSubmissionInformationItem(R.string.label_bill_submission_information_image_rights)
        }
    }

}
