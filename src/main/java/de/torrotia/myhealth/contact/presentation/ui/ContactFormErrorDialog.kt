/*
 * Error dialog for the contact form. onCreate configures it with the shared network-error text and
 * Retry and Cancel buttons. Each button click is forwarded as a DialogOption event through
 * mutableEventProcessor, and whoever collects those events decides the reaction.
 */
package de.torrotia.myhealth.contact.presentation.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration
import kotlinx.coroutines.launch

class ContactFormErrorDialog : AlertDialog() {

    companion object {
        const val TAG = "ContactFormErrorDialog"
    }

    override fun onButtonCancelClick() {
        // Emission runs in a coroutine on the dialog's lifecycleScope, so it is cancelled if the
        // dialog is destroyed first.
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
                titleRessource = R.string.common_error_form_title,
                message = getString(R.string.common_error_network_description),
                submitLabel = R.string.common_label_retry,
                cancelLabel = R.string.common_label_cancel
            )
        )
    }

}
