package de.torrotia.commons.billmanagement.presentation.ui.support

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector
import de.torrotia.commons.billmanagement.R
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission

/**
 * What a list item in error shows, and which retry its dialog offers.
 */
enum class ErrorConfiguration(
    val icon: ImageVector,
    @StringRes val hintRes: Int,
    @StringRes val dialogTitleRes: Int,
    @StringRes val retryButtonLabelRes: Int
) {
    SEND_ERROR(
        Icons.Default.Refresh,
        R.string.label_submission_send_error_hint,
        R.string.label_submission_send_error_dialog_title,
        R.string.button_submission_send_error_retry
    ),
    DELETE_ERROR(
        Icons.Default.Delete,
        R.string.label_submission_delete_error_hint,
        R.string.label_submission_delete_error_dialog_title,
        R.string.common_label_delete
    );

    companion object {
        /**
         * An erroneous submission can be sent again; any other has no error to show.
         */
        fun fromSubmission(submission: LocalSubmission): ErrorConfiguration? =
            if (submission.isErroneous) SEND_ERROR else null
    }
}
