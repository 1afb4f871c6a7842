package de.torrotia.myhealth.uikit.presentation.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

import de.torrotia.myhealth.uikit.presentation.extensions.isPermissionGranted

import java.lang.ref.WeakReference

class PermissionsProcessor(
    activity: FragmentActivity,
    private val permissions: Array<String>,
    private val requestCode: Int,
    private val onPermissionsGranted: () -> Unit,
    private val onPermissionsDenied: () -> Unit
) {

    /**
     * True from requestPermission until either the granted or the denied callback has fired.
     */
    var permissionRequestInProgress: Boolean = false
        private set

    private val activityReference = WeakReference(activity)

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so this processor
     * has to be created early, e.g. in onCreate.
     */
    private val resultLauncher =
        activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The settings screen returns no permission result, so the permissions are checked
            // again whatever the result code is.
            delegatePermissionResult()
        }

    private fun delegatePermissionResult() {
        // If the activity is gone, no callback fires and permissionRequestInProgress keeps its
        // value.
        val fragmentActivity = activityReference.get() ?: return

        val isPermissionGranted = permissions.all { permission ->
            fragmentActivity.isPermissionGranted(permission)
        }
        if (isPermissionGranted)
            triggerOnPermissionsGranted()
        else
            triggerOnPermissionsDenied()
    }

    private fun launchPermissionSettings() =
        resultLauncher.launch(
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", activityReference.get()?.packageName, null)
            }
        )

    private fun triggerOnPermissionsDenied() {
        permissionRequestInProgress = false
        onPermissionsDenied()
    }

    private fun triggerOnPermissionsGranted() {
        permissionRequestInProgress = false
        onPermissionsGranted()
    }

    /**
     * Needs to be called, to handle the result of the [PermissionAlertDialog] which is shown to give the user a hint why
     * a permission is required. If the user cancels the permission hint dialog, the
     * [PermissionsProcessor.onPermissionsDenied] is triggered. Otherwise the [PermissionsProcessor.requestPermission] is
     * triggered again.
     */
    fun processPermissionHintResult(resultOk: Boolean) {
        if (resultOk) requestPermission()
        else triggerOnPermissionsDenied()
    }

    /**
     * Needs to be called, to handle the result of the [PermissionAlertDialog] which is shown to give the user a hint
     * why the desired permission was not granted. If the user cancels the rationale dialog, the
     * [PermissionsProcessor.onPermissionsDenied] is triggered. Otherwise the android system settings are opened to grant
     * the desired permissions.
     */
    fun processPermissionRationaleResult(resultOk: Boolean) {
        if (resultOk) launchPermissionSettings()
        else triggerOnPermissionsDenied()
    }

    /**
     * Needs to be called from the [Activity.onRequestPermissionsResult] in order to handle the result of the permission
     * request. If the requested permissions were granted, [PermissionsProcessor.onPermissionsGranted] is triggered.
     * Otherwise step you have to decide if the [PermissionAlertDialog] should be shown which describes the permissions
     * usage to the user ([showPermissionHintDialog]) or if it should be shown why the required permission is not
     * granted ([showPermissionRationaleDialog]).
     */
    fun processPermissionResult(
        requestCode: Int,
        showPermissionHintDialog: () -> Unit,
        showPermissionRationaleDialog: () -> Unit
    ) {
        // Results for other request codes are ignored, so several processors can share one
        // activity.
        if (requestCode != this.requestCode) return
        val fragmentActivity = activityReference.get() ?: return

        val isPermissionGranted = permissions.all { permission ->
            fragmentActivity.isPermissionGranted(permission)
        }
        if (isPermissionGranted) {
            triggerOnPermissionsGranted()
            return
        }

        // shouldShowRequestPermissionRationale returns false once the user has denied permanently,
        // so only the settings screen can grant it. That case goes to the rationale dialog, which
        // opens settings.
        val showRationale =
            permissions.any { permission ->
                ActivityCompat.shouldShowRequestPermissionRationale(fragmentActivity, permission)
            }
        if (showRationale) showPermissionHintDialog()
        else showPermissionRationaleDialog()
    }

    /**
     * Triggers the permissions request and starts the result delegation processing. If the permission is already
     * granted, [onPermissionsGranted] is triggered immediately.
     */
    fun requestPermission() {
        val fragmentActivity = activityReference.get() ?: return
        // The flag is set before the granted check, so triggerOnPermissionsGranted clears it on
        // the immediate path too.
        permissionRequestInProgress = true
        if (fragmentActivity.isPermissionGranted(*permissions)) {
            triggerOnPermissionsGranted()
            return
        }
        // Only the permissions that are still missing are requested.
        val permissionsToRequest =
            permissions.filter { permission ->
                !fragmentActivity.isPermissionGranted(permission)
            }
        ActivityCompat.requestPermissions(
            fragmentActivity,
            permissionsToRequest.toTypedArray(),
            requestCode
        )
    }
}
