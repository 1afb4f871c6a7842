/*
 * Shows an alert dialog for a failed emergency contact form, with retry and cancel buttons, and
 * reports the user's choice as a DialogOption event through the inherited event processor.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.contact.dialog

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import de.torrotia.mobile.R
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration
import kotlinx.coroutines.launch

class EmergencyContactFormErrorDialog : AlertDialog() {

    /**
     * The event is emitted in a coroutine on the dialog's lifecycleScope, so the emission is
     * cancelled if the dialog is destroyed before it completes.
     */
    override fun onButtonCancelClick() {
        lifecycleScope.launch {
            mutableEventProcessor.emit(DialogOption.CANCEL)
        }
    }

    override fun onButtonSubmitClick() {
        lifecycleScope.launch {
            mutableEventProcessor.emit(DialogOption.SUBMIT)
        }
    }

    /**
     * The configuration is applied after super.onCreate. The message is resolved to a string here,
     * while the title and button labels are passed as resource ids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyConfiguration(
            AlertDialogConfiguration(
                titleRessource = R.string.common_error_form_title,
                message = getString(R.string.common_error_network_description),
                submitLabel = R.string.common_label_retry,
                cancelLabel = R.string.common_label_cancel
            )
        )
    }

    companion object {
        const val TAG = "EmergencyContactFormErrorDialog"
    }
}
