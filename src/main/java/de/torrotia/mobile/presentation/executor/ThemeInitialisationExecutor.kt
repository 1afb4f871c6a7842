/*
 * Initialises the app theme with a fixed corporate theme in light mode, then registers a
 * ThemeListener for activity lifecycle callbacks; registration waits for the suspending command to
 * finish, so activities created before then are not seen.
 */
package de.torrotia.mobile.presentation.executor

import android.app.Application
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.uikit.presentation.command.ThemeInitialisationCommand
import de.torrotia.uicomponents.theme.ThemeListener

internal class ThemeInitialisationExecutor(private val application: Application) {

    suspend fun execute() {
        ThemeInitialisationCommand(
            corporate = Theme.Corporate.HUK,
            userInterfaceMode = Theme.UserInterfaceMode.LIGHT,
        ).execute()
        application.registerActivityLifecycleCallbacks(ThemeListener())
    }
}
