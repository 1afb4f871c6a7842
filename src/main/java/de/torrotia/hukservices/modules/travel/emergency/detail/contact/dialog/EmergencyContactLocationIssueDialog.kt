/*
 * Asks the user about a location problem in the emergency contact flow, using positive and
 * negative buttons. The answer is forwarded to the inherited event processor as
 * DialogOption.SUBMIT or DialogOption.CANCEL.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.contact.dialog

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import de.torrotia.mobile.R
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration
import kotlinx.coroutines.launch

class EmergencyContactLocationIssueDialog : AlertDialog() {

    /**
     * Cancel is bound to the negative label and maps to DialogOption.CANCEL; launching on
     * lifecycleScope ties the emission to the dialog's lifecycle.
     */
    override fun onButtonCancelClick() {
        lifecycleScope.launch {
            mutableEventProcessor.emit(DialogOption.CANCEL)
        }
    }

    /**
     * The submit button carries the positive label, so a yes answer arrives as
     * DialogOption.SUBMIT.
     */
    override fun onButtonSubmitClick() {
        lifecycleScope.launch {
            mutableEventProcessor.emit(DialogOption.SUBMIT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyConfiguration(
            AlertDialogConfiguration(
                titleRessource = R.string.emergency_contact_location_error_title,
                message = getString(R.string.emergency_contact_location_error_message),
                submitLabel = R.string.common_label_positive,
                cancelLabel = R.string.common_label_negative
            )
        )
    }

    companion object {
        const val TAG = "EmergencyContactLocationIssueDialog"
    }
}
