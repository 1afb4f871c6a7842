/*
 * Alert dialog configured with the emergency-contact success title and message strings and an OK
 * submit label. Its cancel and submit clicks become DialogOption events, which are emitted through
 * the inherited event processor.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.dialog

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import de.torrotia.mobile.R
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration
import kotlinx.coroutines.launch

class EmergencyContactTransmissionSuccessDialog : AlertDialog() {

    companion object {
        const val TAG = "EmergencyContactTransmissionSuccessDialog"
    }

    override fun onButtonCancelClick() {
        // Emitting runs in a coroutine tied to the dialog's lifecycle, so the click handler
        // returns at once. The emission is cancelled if that lifecycle is destroyed first.
        lifecycleScope.launch {
            mutableEventProcessor.emit(DialogOption.CANCEL)
        }
    }

    override fun onButtonSubmitClick() {
        lifecycleScope.launch {
            mutableEventProcessor.emit(DialogOption.SUBMIT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyConfiguration(
            AlertDialogConfiguration(
                titleRessource = R.string.emergency_contact_success_alert_title,
                message = getString(R.string.emergency_contact_success_alert_message),
                submitLabel = R.string.common_label_ok
            )
        )
    }
}
