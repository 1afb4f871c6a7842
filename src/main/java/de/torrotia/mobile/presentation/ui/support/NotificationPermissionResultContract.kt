/*
 * Asks for POST_NOTIFICATIONS before an ActivityAction runs, and carries that action into the
 * Result so the caller knows what to continue with. The activity result API calls
 * getSynchronousResult first. It returns Redundant when no dialog is needed, or null to launch the
 * createIntent request. parseResult then turns the system reply into PermissionRequested with a
 * granted flag.
 */
package de.torrotia.mobile.presentation.ui.support

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.app.NotificationManagerCompat

internal class NotificationPermissionResultContract(
    private val activityAction: NavigationMenuActionHandler.ActivityAction,
) : ActivityResultContract<Unit, NotificationPermissionResultContract.Result>() {

    /**
     * The permission constant belongs to API 33. This intent is only built when
     * getSynchronousResult returned null, which happens only on Tiramisu or later.
     */
    @SuppressLint("InlinedApi")
    override fun createIntent(context: Context, input: Unit) =
        Intent(RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
            .putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, arrayOf(Manifest.permission.POST_NOTIFICATIONS))

    override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<Result>? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Whether notifications are enabled is used here as the granted check.
            val isAlreadyGranted = NotificationManagerCompat.from(context).areNotificationsEnabled()
            // Returning null starts the system request. That happens whenever notifications are
            // off.
            if (!isAlreadyGranted) {
                return null
            }
        }
        // Older API levels or enabled notifications: no dialog is shown.
        return SynchronousResult(Result.Redundant(activityAction))
    }

    /**
     * If the dialog is dismissed (null intent) or the result is not RESULT_OK, granted is false.
     * Only one permission is requested, so a grant array of [PERMISSION_GRANTED] means granted is
     * true.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        return if (intent != null && resultCode == Activity.RESULT_OK) {
            val grantResults = intent.getIntArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)
            if (grantResults != null && grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                Result.PermissionRequested(activityAction, granted = true)
            } else {
                Result.PermissionRequested(activityAction, granted = false)
            }
        } else {
            Result.PermissionRequested(activityAction, granted = false)
        }
    }

    /**
     * Both subclasses keep the action, so the caller can continue after a grant, a denial or a
     * skipped dialog. Redundant means no dialog was shown.
     */
    sealed class Result(val activityAction: NavigationMenuActionHandler.ActivityAction) {
        class PermissionRequested(
            activityAction: NavigationMenuActionHandler.ActivityAction,
            val granted: Boolean,
        ) : Result(activityAction)

        class Redundant(activityAction: NavigationMenuActionHandler.ActivityAction) : Result(activityAction)
    }
}
