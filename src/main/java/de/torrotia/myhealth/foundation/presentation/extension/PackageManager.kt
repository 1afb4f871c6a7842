package de.torrotia.myhealth.foundation.presentation.extension

import android.annotation.SuppressLint
import android.content.pm.PackageManager

/**
 * Check if the package with provide package name [packageName] is installed on this device.
 */
@SuppressLint("QueryPermissionsNeeded")
fun PackageManager.isPackageInstalled(packageName: String): Boolean {
    // Without a launch intent the package counts as not installed.
    val controlIntent = getLaunchIntentForPackage(packageName) ?: return false
    return queryIntentActivities(controlIntent, PackageManager.MATCH_DEFAULT_ONLY).count() > 0
}
