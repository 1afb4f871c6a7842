package de.torrotia.mobile.presentation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import de.torrotia.mobile.Host
import de.torrotia.mobile.presentation.ui.MainActivity
import de.torrotia.testsupport.freshProcess
import java.time.Duration
import org.robolectric.shadows.ShadowChoreographer
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.server.StubServer

/**
 * The app (MyHealthApplication, lazily created, as a fresh process) started from the launcher
 * against the stand-in server, and a user signed in through onboarding as the user does
 * ([Host.signInThroughOnboarding]), to the main screen.
 */
class SignedInApp {

    val server: StubServer = StubServer.start(0)
    val app: Application by lazy { ApplicationProvider.getApplicationContext() }
    val host by lazy { Host(app) }

    fun signIn(): MainActivity {
        AndroidKeyStoreStandIn.install()
        System.setProperty("stub.server.url", server.baseUrl())
        freshProcess()
        return host.signInThroughOnboarding()
    }

    /** Signs in and shows the main screen, as onboarding's end starts it. */
    fun showMain(): MainActivity {
        val main = signIn()
        // Compose's endless progress animations: frames come as the clock goes on, not all at once
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        return main
    }

    fun stop() {
        server.stop()
        System.clearProperty("stub.server.url")
    }
}
