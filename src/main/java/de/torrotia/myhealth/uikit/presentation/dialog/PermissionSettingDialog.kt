/*
 * Shows a dialog that sends the user to this app's system settings and then closes the host
 * activity. `newInstance` packs a `Configuration`'s title resource and message into the fragment
 * arguments. `onCreateDialog` reads those arguments back to build an `AlertDialog`. The positive
 * button opens settings and finishes the activity. The negative button sets `RESULT_CANCELED`
 * first and then finishes.
 */
package de.torrotia.myhealth.uikit.presentation.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.extensions.startApplicationSystemSettings

class PermissionSettingDialog : DialogFragment() {

    data class Configuration(
        @StringRes
        val title: Int,
        val message: String
    )

    private fun onButtonCancelClick() {
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    /**
     * Unlike cancel, no result code is set here, so the activity finishes with whatever result it
     * already holds.
     */
    private fun onButtonSubmitClick() {
        context?.startApplicationSystemSettings()
        activity?.finish()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())

        // When the title key is missing from an existing bundle, `getInt` returns 0 and that value
        // is passed as the resource id.
        arguments?.let {
            builder.setTitle(it.getInt(ARGUMENT_TITLE))
        }
        builder.setMessage(arguments?.getString(ARGUMENT_MESSAGE))

        builder.setPositiveButton(R.string.open_settings) { dialog, _ ->
            onButtonSubmitClick()
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.common_label_cancel) { dialog, _ ->
            onButtonCancelClick()
            dialog.dismiss()
        }

        // Create the AlertDialog object and return it
        return builder.create()
    }

    companion object {

        const val TAG = "PermissionSettingsDialog"

        /**
         * The values go into the arguments bundle rather than fields, so they are still there when
         * the system recreates the fragment.
         */
        fun newInstance(configuration: Configuration): PermissionSettingDialog {
            val dialog = PermissionSettingDialog()
            val bundle = Bundle()
            bundle.putInt(ARGUMENT_TITLE, configuration.title)
            bundle.putString(ARGUMENT_MESSAGE, configuration.message)
            dialog.arguments = bundle
            return dialog
        }

        private const val ARGUMENT_TITLE = "ARGUMENT_TITLE"

        private const val ARGUMENT_MESSAGE = "ARGUMENT_MESSAGE"
    }
}
