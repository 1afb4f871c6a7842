/*
 * Launches the system overlay-permission screen for a package and reports whether overlays are
 * allowed once the user returns.
 */
package de.torrotia.myhealth.settings.presentation.composable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system screen that grants the overlay permission to the given package name.
 */
class RequestOverlayPermission : ActivityResultContract<String, Boolean>() {

    private var appContext: Context? = null

    override fun createIntent(context: Context, input: String): Intent {
        // Kept so parseResult can ask the system directly; the screen's result code is used only
        // if createIntent has not run on this instance.
        appContext = context.applicationContext
        return Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$input"))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        appContext?.let { Settings.canDrawOverlays(it) } ?: (resultCode == Activity.RESULT_OK)
}
