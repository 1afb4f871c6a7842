/*
 * Watches activity pauses and resumes to warn the user when the primary storage is nearly full. On
 * each resume of a FragmentActivity it measures allocatable space off the main thread and compares
 * it against the minimum threshold in megabytes. If space is short, it shows a dialog whose submit
 * option opens this app's system settings page. On pause it dismisses that dialog again, found
 * through the same fragment tag used to show it. The StorageManager is looked up once and cached
 * by the volume lookup, which must run before the allocatable-bytes query that reads it.
 */
package de.torrotia.mobile.modules.storagespace

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import de.torrotia.mobile.modules.storagespace.common.MINIMUM_AVAILABLE_DISK_SPACE_IN_MB
import de.torrotia.mobile.modules.storagespace.dialog.StorageSpaceExhaustedDialog
import de.torrotia.mobile.modules.storagespace.model.StorageSpaceLifecycleCallbacks
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.extensions.showSafely
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StorageSpaceManager : StorageSpaceLifecycleCallbacks {

    /**
     * Stays null until the first volume lookup, and stays null if the service cannot be cast;
     * space is then read from filesDir.freeSpace instead.
     */
    private var storageManager: StorageManager? = null

    private fun getMegaBytes(bytes: Long): Long {
        // Integer division truncates, so 1,572,864 bytes gives 1 MB.
        return bytes / (1024 * 1024)
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun getPrimaryStorageAvailableSpace(context: Context): Long {
        val primaryStorage = getPrimaryStorageVolume(context)
        // With no volume, or a volume without a uuid, the default storage id is queried.
        val storageId =
            primaryStorage?.uuid?.let { UUID.fromString(it) } ?: StorageManager.UUID_DEFAULT
        return try {
            // The volume lookup on the line above has already set storageManager here.
            val allocatableBytes = storageManager?.getAllocatableBytes(storageId)
                ?: context.filesDir.freeSpace
            getMegaBytes(allocatableBytes)
        } catch (e: IOException) {
            // The failure is reported before falling back, so the check still yields a number.
            trackError(e)
            // Fall back to old measurement method
            getMegaBytes(context.filesDir.freeSpace)
        }
    }

    private fun getPrimaryStorageVolume(context: Context): StorageVolume? {
        if (storageManager == null) {
            storageManager = context.getSystemService(Context.STORAGE_SERVICE) as? StorageManager
        }
        return storageManager?.primaryStorageVolume
    }

    /**
     * Hides the warning dialog about low disk space if present.
     *
     * @param activity the activity currently in focus.
     */
    private fun hideLowSpaceWarningDialog(activity: FragmentActivity) {
        // This tag must match the one used in showLowSpaceWarningDialog, or the dialog is never
        // dismissed.
        val dialog = activity.supportFragmentManager.findFragmentByTag(
            "TAG_LOW_DISK_SPACE_WARNING"
        ) as? DialogFragment
        dialog?.dismiss()
    }

    /**
     * Checks if there is enough space available in the primary storage.
     *
     * @param context the context.
     */
    private fun isSpaceAvailable(context: Context): Boolean =
        getPrimaryStorageAvailableSpace(context) >= MINIMUM_AVAILABLE_DISK_SPACE_IN_MB

    /**
     * Shows the warning dialog about low disk space.
     *
     * @param activity the activity currently in focus.
     */
    internal fun showLowSpaceWarningDialog(activity: FragmentActivity) {
        val dialog = StorageSpaceExhaustedDialog().apply {
            // The collector runs in the dialog's own lifecycle scope, so it stops when the dialog
            // is destroyed.
            lifecycleScope.launch {
                eventProcessor
                    .collectLatest { option ->
                        if (option == AlertDialog.DialogOption.SUBMIT) {
                            activity.startActivity(
                                Intent().apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    // Builds a "package:" URI for this app, so settings opens its
                                    // details page; non-SUBMIT options do nothing.
                                    data = Uri.fromParts("package", activity.packageName, null)
                                }
                            )
                        }
                    }
            }
        }
        dialog.showSafely(
            activity.supportFragmentManager,
            "TAG_LOW_DISK_SPACE_WARNING"
        )
    }

    // region Activity Lifecycle Callbacks
    override fun onActivityPaused(activity: Activity) {
        // Other activity types are skipped because a fragment manager is needed.
        if (activity !is FragmentActivity) return
        hideLowSpaceWarningDialog(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity !is FragmentActivity) return

        // Check for possible disk space error. To stay responsive do everything in background.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // Runs on every resume, so the warning reappears while space stays low.
            if (!isSpaceAvailable(activity.applicationContext)) {
                // The dialog must be shown on the main thread.
                withContext(Dispatchers.Main) {
                    // After state is saved a fragment transaction could fail, so the warning is
                    // skipped until the next resume.
                    if (!activity.supportFragmentManager.isStateSaved) {
                        showLowSpaceWarningDialog(activity)
                    }
                }
            }
        }
    }
    // endregion
}
