package de.torrotia.mobile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings

/**
 * The device's part for the system's prompts that the user answers, for [Host]: a runtime permission request
 * (the system's permission dialog, over the screen that asked, which pauses) and the overlay permission page (the
 * system settings' page, in front of the app, which stops). Each shows as `(permission NAME: Allow | Deny)`; the
 * user's Allow or Deny grants or refuses the permission, and the screen that asked gets its result (the
 * permission results, or the settings page's cancel) and is resumed, as on a phone. Refused once, the app is told
 * to show its rationale; refused again, the system asks no more and refuses at once ("don't ask again").
 */
class SystemPrompts(private val app: Application) {

    private data class Prompt(val intent: Intent, val permissions: Array<String>, val screen: ActivityController<out Activity>)

    private var prompt: Prompt? = null
    private val refused = mutableSetOf<String>()

    /** The prompt in front, as the screen prints it, or null when none shows. */
    fun shown(): String? = prompt?.let { "(permission ${it.permissions.joinToString { p -> p.substringAfterLast('.') }}: Allow | Deny)" }

    /** Takes [intent] when it opens a prompt, in front of the [screen] that asked; false for any other intent. */
    fun open(intent: Intent, screen: ActivityController<out Activity>?): Boolean {
        val permissions = when (intent.action) {
            PackageManager.ACTION_REQUEST_PERMISSIONS -> intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: return false
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION -> arrayOf(Manifest.permission.SYSTEM_ALERT_WINDOW)
            else -> return false
        }
        screen ?: return false
        prompt = Prompt(intent, permissions, screen)
        // the permission dialog covers the screen, the settings page takes the app's place
        runCatching { if (overlay) screen.pause().stop() else screen.pause() }
        // refused for good: the system answers at once, with no dialog
        if (!overlay && refused.containsAll(permissions.toList())) answer(false)
        return true
    }

    /** The user's answer on the prompt in front ([text] Allow or Deny); null when no prompt shows, false for another text. */
    fun tap(text: String): Boolean? = prompt?.let { if (text == "Allow" || text == "Deny") true.also { answer(text == "Allow") } else false }

    /** Back on the prompt: the dialog is dismissed (refused, as not answered), the settings page is left as it is. False when no prompt shows. */
    fun back(): Boolean = prompt?.let { answer(if (overlay) Settings.canDrawOverlays(app) else false, answered = false); true } == true

    private val overlay get() = prompt?.intent?.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION

    private fun answer(allowed: Boolean, answered: Boolean = true) {
        val (intent, permissions, screen) = prompt ?: return
        val activity = screen.get()
        if (overlay) {
            ShadowSettings.setCanDrawOverlays(allowed)
            // the settings page answers no result: the app reads the permission again
            runCatching { screen.restart() }
            shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null)
        } else {
            val packages = shadowOf(app.packageManager)
            if (answered) permissions.forEach { permission ->
                if (allowed) refused -= permission
                // refused after the app showed why it asks: asked no more
                else if (activity.shouldShowRequestPermissionRationale(permission)) refused += permission
                packages.setShouldShowRequestPermissionRationale(permission, !allowed && permission !in refused)
            }
            if (allowed) shadowOf(app).grantPermissions(*permissions)
            val result = if (allowed) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(permissions.size) { result }))
        }
        prompt = null
        runCatching { screen.resume() }
    }
}
