/*
 * Permission helpers for activities and contexts. One checks that every given permission is
 * granted. The other shows a two-button dialog that reports back only when the user declines or
 * cancels, so the caller can check the permissions again afterwards.
 */
package de.torrotia.mobile.core.permission

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import de.torrotia.mobile.R
import de.torrotia.myhealth.uikit.presentation.extensions.startApplicationSystemSettings

/**
 * Returns true only if each permission is granted; when no permissions are passed, all() yields
 * true.
 */
fun Context.isPermissionGranted(vararg permissions: String): Boolean = permissions.all { permission ->
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

fun FragmentActivity.showPermissionRationaleDialog(@StringRes title: Int, @StringRes message: Int, onComplete: () -> Unit) {
    with(AlertDialog.Builder(this)) {
        setTitle(getString(title))
        setMessage(getString(message))
        setPositiveButton(getString(R.string.open_settings)) { dialogInterface, _ ->
            dialogInterface.dismiss()
            startApplicationSystemSettings()
        }
        setNegativeButton(getString(R.string.later)) { dialogInterface, _ ->
            dialogInterface.dismiss()
            // Only "later" or cancelling reports back, letting the caller check the permissions again.
            onComplete()
        }
        // Calling dismiss() in the button handlers does not fire this cancel listener, so
        // onComplete runs at most once per dialog, and the settings button never calls it.
        setOnCancelListener { onComplete() }
        show()
    }
}
