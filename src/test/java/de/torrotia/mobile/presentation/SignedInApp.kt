package de.torrotia.mobile.presentation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import de.torrotia.mobile.AppStart
import de.torrotia.mobile.R
import de.torrotia.mobile.presentation.ui.MainActivity

/**
 * The app (MyHealthApplication, lazily created, as a fresh process) started from the launcher
 * against the stand-in server, and a user signed in through onboarding as the user does
 * ([de.torrotia.mobile.Host.signInThroughOnboarding]), to the main screen.
 */
class SignedInApp : AppStart() {

    val app: Application by lazy { ApplicationProvider.getApplicationContext() }

    fun signIn(allowUsageAnalysis: Boolean = false): MainActivity = host.signInThroughOnboarding(allowUsageAnalysis)

    /** Signs in and opens a tile of the settings tab. */
    fun openSettingsTile(tile: String, allowUsageAnalysis: Boolean = false) {
        signIn(allowUsageAnalysis)
        host.await { host.texts().takeIf { "Rechnung einreichen" in it } }
        host.tap(app.getString(R.string.navigation_item_label_settings))
        host.await { host.texts().takeIf { tile in it } }
        host.tap(tile)
    }

    /** The screen's texts as they read, whatever case the theme sets them in. */
    fun shown() = host.texts().map { it.uppercase() }
}
