/*
 * A retry prompt built on the uikit AlertDialog. The message text travels through the fragment
 * arguments, and onCreate turns it into a configuration with retry and cancel labels. Each button
 * click then emits a DialogOption on the base class's event processor, where a collector reacts to
 * it.
 */
package de.torrotia.mobile.core.permission

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import de.torrotia.mobile.R
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration
import kotlinx.coroutines.launch

class PermissionHintDialog : AlertDialog() {

    override fun onButtonCancelClick() {
        // The emit runs in a coroutine tied to this dialog's lifecycle, not on the click callback
        // itself.
        lifecycleScope.launch {
            mutableEventProcessor.emit(AlertDialog.DialogOption.CANCEL)
        }
    }

    override fun onButtonSubmitClick() {
        lifecycleScope.launch {
            mutableEventProcessor.emit(AlertDialog.DialogOption.SUBMIT)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configuration = AlertDialogConfiguration(
            null,
            arguments?.getString(ARGUMENT_MESSAGE),
            R.string.global_permission_retry,
            R.string.common_label_cancel
        )
        applyConfiguration(configuration)
    }

    companion object {
        const val TAG = "PermissionHintDialog"
        private const val ARGUMENT_MESSAGE = "ARGUMENT_MESSAGE"

        /**
         * The message is stored in arguments rather than a field, so it survives fragment
         * recreation and onCreate can read it again.
         */
        fun newInstance(message: String): PermissionHintDialog {
            val args = Bundle()
            args.putString(ARGUMENT_MESSAGE, message)
            return PermissionHintDialog().apply {
                arguments = args
            }
        }
    }
}
