package de.torrotia.mobile.presentation

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import de.torrotia.mobile.Host
import de.torrotia.mobile.presentation.ui.MainActivity
import de.torrotia.myhealth.featureonboarding.presentation.command.FeatureOnboardingInitializationCommand
import de.torrotia.myhealth.onboarding.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.onboarding.presentation.ui.OnboardingSlideActivity
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.testsupport.StubSignIn
import de.torrotia.testsupport.awaitMain
import de.torrotia.testsupport.loginToKit
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.server.StubServer

/**
 * The app (MyHealthApplication, lazily created) started from the launcher against the stand-in
 * server, to onboarding; then a user signed in through the sign-in kit as the app configured it,
 * and onboarding's end state as OnboardingViewModel leaves it (feature onboarding loaded,
 * onboarding completed), in place of playing onboarding's slides.
 */
class SignedInApp {

    val server: StubServer = StubServer.start(0)
    val app: Application by lazy { ApplicationProvider.getApplicationContext() }
    val host by lazy { Host(app) }

    fun signIn() {
        AndroidKeyStoreStandIn.install()
        System.setProperty("stub.server.url", server.baseUrl())
        host.launchApp()
        host.await { host.top as? OnboardingSlideActivity }
        // the starts the host took are still listed as started for a result, where the kit's login looks
        shadowOf(app).clearNextStartedActivities()
        loginToKit()
        // the endpoints' tokens from the stand-in's token source, as in the modules' tests (the app's own
        // handler logs in again for each token, with the biometric link dialog)
        (app as MyHealthApplication).foundation.registerAuthenticationHandler(StubSignIn(server.baseUrl()))
        // off the main thread, whose looper the command's answer comes through
        val featureOnboarding = CoroutineScope(Dispatchers.IO).async { FeatureOnboardingInitializationCommand().execute() }
        awaitMain { featureOnboarding.takeIf { it.isCompleted } }
        runBlocking { featureOnboarding.await() }
        ConfigurationCenter.isOnboardingCompleted.set(true)
    }

    /** Signs in and shows the main screen, as onboarding's end starts it. */
    fun showMain(): MainActivity {
        signIn()
        // Compose's endless progress animations: frames come as the clock goes on, not all at once
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        host.launch(Intent(app, MainActivity::class.java))
        return host.await { host.top as? MainActivity }
    }

    fun stop() {
        server.stop()
        System.clearProperty("stub.server.url")
    }
}
