package de.torrotia.myhealth.uikit.presentation.dialog

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration
import kotlinx.coroutines.launch

/**
 * GooglePlayMissingDialog is a specific [AlertDialog] for informing the user, that no google
 * play store is installed on the device.
 *
 * The dialog will appear as dialog fragment.
 */
class GooglePlayMissingDialog : AlertDialog() {

    /**
     * Submit button click will inform listener with [DialogOption.SUBMIT].
     */
    override fun onButtonSubmitClick() {
        // The shared flow has no replay or buffer: emit waits for every collector, and the option
        // is lost if none is collecting. The coroutine is cancelled with the fragment's lifecycle.
        lifecycleScope.launch {
            mutableEventProcessor.emit(DialogOption.SUBMIT)
        }
    }

    /**
     * Cancel button click will inform listener with [DialogOption.CANCEL].
     */
    override fun onButtonCancelClick() {
        lifecycleScope.launch {
            mutableEventProcessor.emit(DialogOption.CANCEL)
        }
    }

    /**
     * Initializes dialog view with specific configuration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, replacing any restored configuration, and before onViewCreated
        // reads it. No cancel label is set, so only the submit button is shown.
        applyConfiguration(
            AlertDialogConfiguration(
                titleRessource = R.string.common_label_play_store,
                message = getString(R.string.common_label_play_store_message),
                submitLabel = R.string.common_label_ok
            )
        )
    }

    companion object {

        /**
         * Fragment tag by which is allowing to found specific fragment for reconnection purpose
         * on configuration changes.
         */
        const val TAG = "GooglePlayMissingDialog"
    }
}
