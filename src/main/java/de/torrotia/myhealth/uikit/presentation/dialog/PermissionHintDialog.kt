/*
 * Explains why a permission is requested and offers allow or cancel. newInstance stores the title
 * and the permission in the fragment's arguments Bundle, which the fragment framework restores
 * after recreation. onCreate reads them back, maps the permission to a message, and applies the
 * configuration. Submit emits DialogOption.SUBMIT. Cancel emits nothing and finishes the host
 * activity.
 */
package de.torrotia.myhealth.uikit.presentation.dialog

import android.Manifest
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope

import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration

import kotlinx.coroutines.launch

class PermissionHintDialog : AlertDialog() {

    data class Configuration(@StringRes val title: Int, val permission: String)

    companion object {
        const val TAG = "PermissionHintDialog"

        private const val ARGUMENT_TITLE = "ARGUMENT_TITLE"
        private const val ARGUMENT_PERMISSION = "ARGUMENT_PERMISSION"

        fun newInstance(configuration: Configuration): PermissionHintDialog {
            return PermissionHintDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARGUMENT_TITLE, configuration.title)
                    putString(ARGUMENT_PERMISSION, configuration.permission)
                }
            }
        }
    }

    /**
     * Unlike submit, no event reaches mutableEventProcessor, so listeners only see allow choices.
     */
    override fun onButtonCancelClick() {
        activity?.finish()
    }

    override fun onButtonSubmitClick() {
        lifecycleScope.launch {
            mutableEventProcessor.emit(DialogOption.SUBMIT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt returns 0 for a missing key. The result is null only when there are no arguments
        // at all.
        val title = arguments?.getInt(ARGUMENT_TITLE)
        val message = getMessage()
        val labelSubmit = R.string.common_label_allow
        val labelCancel = R.string.common_label_cancel

        val configuration = AlertDialogConfiguration(
            titleRessource = title,
            message = message,
            submitLabel = labelSubmit,
            cancelLabel = labelCancel
        )

        applyConfiguration(configuration)
    }

    private fun getMessage(): String? {
        // Without a stored permission, the message is null.
        val permission = arguments?.getString(ARGUMENT_PERMISSION) ?: return null

        // Any permission not listed returns null from getMessage without calling getString. NewApi
        // is suppressed because READ_MEDIA_IMAGES exists only on newer API levels.
        return getString(
            @Suppress("NewApi")
            when (permission) {
                // The media-images permission and the legacy storage permission share one
                // explanation text.
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE -> R.string.common_label_permission_external_storage

                Manifest.permission.BODY_SENSORS -> R.string.common_label_permission_body_sensors

                Manifest.permission.CAMERA -> R.string.common_label_permission_camera

                Manifest.permission.ACCESS_FINE_LOCATION -> R.string.common_label_permission_location

                else -> return null
            }
        )
    }
}
