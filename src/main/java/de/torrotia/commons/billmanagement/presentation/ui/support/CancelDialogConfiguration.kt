/*
 * Bundles the string resources for a cancel dialog in two variants: one for a submission that has
 * not been saved yet, and one for a saved submission. The obtain function picks the variant from a
 * single flag, so callers only need to know whether the submission is persisted.
 */
package de.torrotia.commons.billmanagement.presentation.ui.support

import androidx.annotation.StringRes
import de.torrotia.commons.billmanagement.R

enum class CancelDialogConfiguration(
    @StringRes val title: Int,
    @StringRes val description: Int?,
    @StringRes val dismissButton: Int,
    @StringRes val saveButton: Int,
    @StringRes val cancelButton: Int,
) {
    NEW_DRAFT(
        title = R.string.title_bill_submission_draft_cancel_dialog,
        description = null,
        dismissButton = R.string.label_bill_submission_draft_cancel_dialog_button_delete,
        saveButton = R.string.label_bill_submission_draft_cancel_dialog_button_save,
        cancelButton = R.string.label_bill_submission_draft_cancel_dialog_button_cancel,
    ),
    PERSISTED_DRAFT(
        title = R.string.title_bill_submission_cancel_dialog,
        description = R.string.label_bill_submission_cancel_dialog,
        dismissButton = R.string.label_bill_submission_cancel_dialog_button_delete,
        saveButton = R.string.label_bill_submission_cancel_dialog_button_save,
        cancelButton = R.string.label_bill_submission_cancel_dialog_button_cancel,
    );

    companion object {
        /**
         * True yields PERSISTED_DRAFT and false yields NEW_DRAFT.
         */
        fun obtain(isBillSubmissionPersisted: Boolean): CancelDialogConfiguration {
            return if (isBillSubmissionPersisted) PERSISTED_DRAFT else NEW_DRAFT
        }
    }
}
