package de.torrotia.mobile.presentation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import de.torrotia.mobile.AppStart
import de.torrotia.mobile.presentation.ui.MainActivity

/**
 * The app (MyHealthApplication, lazily created, as a fresh process) started from the launcher
 * against the stand-in server, and a user signed in through onboarding as the user does
 * ([de.torrotia.mobile.Host.signInThroughOnboarding]), to the main screen.
 */
class SignedInApp : AppStart() {

    val app: Application by lazy { ApplicationProvider.getApplicationContext() }

    fun signIn(): MainActivity = host.signInThroughOnboarding()
}
