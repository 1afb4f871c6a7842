/*
 * Shows a confirmation dialog for deleting a page of a bill submission, with Delete and Cancel
 * buttons. It does not act on the choice itself; each click is emitted as a DialogOption event
 * through the inherited mutableEventProcessor, and whoever observes those events decides what to
 * do.
 */
package de.torrotia.commons.billmanagement.presentation.dialog

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import de.torrotia.commons.billmanagement.R
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration
import kotlinx.coroutines.launch

class BillSubmissionPageDeleteDialog : AlertDialog() {

    companion object {
        const val TAG = "BillSubmissionPageDeleteDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyConfiguration(
            AlertDialogConfiguration(
                R.string.label_bill_submission_page_delete,
                null,
                R.string.common_label_delete,
                R.string.common_label_cancel
            )
        )
    }

    override fun onButtonCancelClick() {
        // The event is emitted inside lifecycleScope, so the coroutine is cancelled if the
        // dialog's lifecycle is destroyed before it runs.
        lifecycleScope.launch {
            mutableEventProcessor.emit(AlertDialog.DialogOption.CANCEL)
        }
    }

    override fun onButtonSubmitClick() {
        lifecycleScope.launch {
            mutableEventProcessor.emit(AlertDialog.DialogOption.SUBMIT)
        }
    }
}
