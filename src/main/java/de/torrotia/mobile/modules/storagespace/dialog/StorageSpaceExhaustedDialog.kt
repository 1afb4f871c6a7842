/*
 * Shows a warning dialog with a localized title and submit label, built on the shared AlertDialog
 * base class. Each button click is sent as DialogOption.CANCEL or DialogOption.SUBMIT on the
 * inherited event processor, so whoever collects those events decides what happens next.
 */
package de.torrotia.mobile.modules.storagespace.dialog

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import de.torrotia.mobile.R
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration
import kotlinx.coroutines.launch

class StorageSpaceExhaustedDialog : AlertDialog() {

    companion object {

        const val TAG = "StorageSpaceExhaustedDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing null for message leaves the dialog with only a title and buttons.
        val configuration = AlertDialogConfiguration(
            titleRessource = R.string.warning_low_disk_space_title,
            message = null,
            submitLabel = R.string.warning_low_disk_space_button_label
        )
        this.applyConfiguration(configuration = configuration)
    }

    override fun onButtonCancelClick() {
        // The event is emitted from a coroutine tied to the dialog's lifecycle, so it is dropped
        // if the dialog is destroyed before the launch runs.
        this.lifecycleScope.launch {
            mutableEventProcessor.emit(DialogOption.CANCEL)
        }
    }

    override fun onButtonSubmitClick() {
        this.lifecycleScope.launch {
            mutableEventProcessor.emit(DialogOption.SUBMIT)
        }
    }
}
