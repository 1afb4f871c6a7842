package de.torrotia.commons.billmanagement.presentation.ui.support

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import de.torrotia.commons.billmanagement.R
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmissionStatus
import de.torrotia.uicomposables.theme.support.CorporateColorScheme

/**
 * The status chip of a list item: its colour, icon and label.
 */
enum class ChipConfiguration(
    val colorProvider: (CorporateColorScheme) -> Color,
    val icon: ImageVector,
    @StringRes val labelRes: Int
) {
    Draft(neutralColorProperty, Icons.Default.Edit, R.string.label_submission_chip_draft),
    Pending(secondaryColorProperty, Icons.Default.Refresh, R.string.label_submission_chip_pending),
    Sent(secondaryColorProperty, Icons.Default.Check, R.string.label_submission_chip_sent),
    Error(CorporateColorScheme::error, Icons.Default.Warning, R.string.label_submission_chip_error);

    companion object {
        fun fromSubmission(submission: LocalSubmission): ChipConfiguration =
            when (submission.status) {
                LocalSubmissionStatus.DRAFT -> Draft
                LocalSubmissionStatus.PENDING -> Pending
                LocalSubmissionStatus.SENT -> Sent
                LocalSubmissionStatus.ERROR -> Error
            }
    }
}
