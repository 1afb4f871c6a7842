/*
 * Decides what happens after a permission request. If every permission is granted, it tells the
 * delegate directly. Otherwise it shows either a retry hint or a settings dialog and routes the
 * user's choice back through the Delegate. The activity is held weakly, and each entry point
 * returns without any delegate callback once the activity is gone. Choosing retry is passed on as
 * onRequestPermission.
 */
package de.torrotia.mobile.core.permission

import android.app.Activity
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PermissionResultProcessor(
    private val context: WeakReference<FragmentActivity>,
    private val delegate: Delegate
) {
    interface Delegate {
        fun onRequestPermission(permissions: Array<out String>)
        fun onPermissionGranted(permissions: Array<out String>)
        fun onPermissionDenied(permissions: Array<out String>)
    }

    private fun showLinkPermissionSettings(permissions: Array<out String>, @StringRes title: Int, @StringRes message: Int) {
        // The permissions are checked again only after the user picks later or cancels, so the
        // result reflects their state at that moment.
        val context = context.get() ?: return
        context.showPermissionRationaleDialog(title, message) {
            val allGranted = permissions.all {
                context.isPermissionGranted(it)
            }
            if (allGranted) {
                delegate.onPermissionGranted(permissions)
            } else {
                delegate.onPermissionDenied(permissions)
            }
        }
    }

    private fun showPermissionHint(permissions: Array<out String>, @StringRes message: Int) {
        context.get()?.let {
            PermissionHintDialog
                .newInstance(it.getString(message))
                .also { dialog ->
                    dialog.lifecycleScope.launch {
                        // This is collected in the dialog's own scope, so collection ends with the
                        // dialog. SUBMIT asks the delegate to request again; any other option
                        // counts as denied.
                        dialog.eventProcessor.collectLatest { option ->
                            if (option == AlertDialog.DialogOption.SUBMIT) {
                                delegate.onRequestPermission(permissions)
                            } else {
                                delegate.onPermissionDenied(permissions)
                            }
                        }
                    }
                }
                .show(it.supportFragmentManager, PermissionHintDialog.TAG)
        }
    }

    fun processPermissionResult(permissions: Array<out String>, @StringRes title: Int, @StringRes rationaleMessage: Int, @StringRes hintMessage: Int) {
        if (context.get() == null) return
        val activity = context.get() as Activity
        // An empty array counts as all granted and goes straight to onPermissionGranted.
        val allGranted = permissions.all { permission ->
            activity.isPermissionGranted(permission)
        }
        if (!allGranted) {
            // Example: with camera and location both denied, the hint dialog appears if the system
            // wants a rationale shown for either one; if it wants one for neither, the settings
            // dialog appears instead.
            val isShowRationale = permissions.any {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }
            if (isShowRationale) {
                showPermissionHint(permissions, hintMessage)
            } else {
                showLinkPermissionSettings(permissions, title, rationaleMessage)
            }
        } else {
            delegate.onPermissionGranted(permissions)
        }
    }
}
