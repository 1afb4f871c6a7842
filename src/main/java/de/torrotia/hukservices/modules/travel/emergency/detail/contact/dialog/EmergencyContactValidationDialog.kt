/*
 * Shows a fixed alert telling the user the form failed validation, and forwards button presses as
 * DialogOption events. Each press launches a coroutine that emits CANCEL or SUBMIT on the
 * inherited mutableEventProcessor, so whoever collects those events decides what happens next.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.contact.dialog

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration
import de.torrotia.mobile.R
import kotlinx.coroutines.launch

class EmergencyContactValidationDialog : AlertDialog() {
    companion object {
        const val TAG = "EmergencyContactValidationDialog"
    }

    override fun onButtonCancelClick() {
        // The emit runs in lifecycleScope, so the coroutine is cancelled if the dialog is
        // destroyed first.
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
        // The title and button are passed as resource ids, but the message is passed as an already
        // resolved string.
        applyConfiguration(
            AlertDialogConfiguration(
                R.string.error_global_send_title,
                getString(R.string.error_validate_form_send),
                R.string.common_label_ok
            )
        )
    }
}
