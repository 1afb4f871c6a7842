/*
 * Shows a dialog with a feedback success message and a single OK button. Both click callbacks are
 * empty, so the dialog emits no events, unlike the delete dialog.
 */
package de.torrotia.commons.billmanagement.presentation.dialog

import android.os.Bundle
import de.torrotia.commons.billmanagement.R
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration

class FeedbackSuccessDialog : AlertDialog() {

    companion object {
        const val TAG = "FeedbackSuccessDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only one button label is passed here, in contrast to the two-button delete confirmation.
        applyConfiguration(
            AlertDialogConfiguration(
                R.string.label_feedback_success,
                null,
                R.string.common_label_ok
            )
        )
    }

    /**
     * Nothing is emitted here, so observers of the base dialog's events get no signal from this
     * dialog.
     */
    override fun onButtonCancelClick() {
        // nothing to do here
    }

    override fun onButtonSubmitClick() {
        // nothing to do here
    }
}
