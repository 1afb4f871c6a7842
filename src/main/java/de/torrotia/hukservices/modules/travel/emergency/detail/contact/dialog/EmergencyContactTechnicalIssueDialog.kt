/*
 * Reports a technical issue in the emergency contact flow and offers a call instead. The submit
 * button, labeled with the call string, emits DialogOption.SUBMIT, and cancel emits
 * DialogOption.CANCEL to the inherited event processor.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.contact.dialog

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import de.torrotia.mobile.R
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration
import kotlinx.coroutines.launch

class EmergencyContactTechnicalIssueDialog : AlertDialog() {

    override fun onButtonCancelClick() {
        lifecycleScope.launch {
            mutableEventProcessor.emit(DialogOption.CANCEL)
        }
    }

    /**
     * Submit means the user chose to call, but the dialog places no call itself; it only emits the
     * event, and whatever collects from the processor must act on it.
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
                titleRessource = R.string.emergency_contact_handshake_title,
                message = getString(R.string.emergency_contact_handshake_description),
                submitLabel = R.string.global_call,
                cancelLabel = R.string.common_label_cancel
            )
        )
    }

    companion object {
        const val TAG = "EmergencyContactTechnicalIssueDialog"
    }
}
