/*
 * Shows an alert with a title resource, an optional message and an OK button. Neither button does
 * anything. Title and message are read back from the arguments Bundle that newInstance fills.
 */
package de.torrotia.myhealth.contact.presentation.dialog

import android.os.Bundle

import androidx.annotation.StringRes

import de.torrotia.myhealth.contact.R
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration

class ContactSuccessDialog : AlertDialog() {

    /**
     * These getters read the Bundle on every access and are null when no arguments are set; getInt
     * gives 0 if the key is absent.
     */
    private val title: Int? get() = arguments?.getInt(TITLE)
    private val message: String? get() = arguments?.getString(MESSAGE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyConfiguration(
            AlertDialogConfiguration(title, message, R.string.common_label_ok)
        )
    }

    override fun onButtonCancelClick() {
        // Nothing to do
    }

    override fun onButtonSubmitClick() {
        // Nothing to do
    }

    companion object {
        const val TAG = "ContactSuccessDialog"
        private const val MESSAGE = "MESSAGE"
        private const val TITLE = "TITLE"

        /**
         * onCreate reads only the arguments set here, so build the dialog through this method;
         * message may be null.
         */
        fun newInstance(@StringRes title: Int, message: String?) = ContactSuccessDialog().apply {
            arguments = Bundle().apply {
                putInt(TITLE, title)
                putString(MESSAGE, message)
            }
        }
    }
}
