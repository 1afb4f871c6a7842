package de.torrotia.mobile

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.mobile.presentation.ui.AppConfigurationErrorActivity
import de.torrotia.mobile.presentation.ui.MainActivity
import de.torrotia.myhealth.onboarding.presentation.ui.OnboardingSlideActivity
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/**
 * The start from the manifest's launcher intent through MyHealthApplication, against the stand-in
 * server, as a fresh process each: the application is created once the server's address is set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyHealthApplication::class, shadows = [Host.DeviceStorage::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {

    @get:Rule
    val start = AppStart()
    private val app by lazy { ApplicationProvider.getApplicationContext<Application>() }
    private val host get() = start.host

    @Test
    fun firstStartLandsOnTheOnboardingSignInSlide() {
        host.launchApp()
        host.await { host.top as? OnboardingSlideActivity }
        host.await { host.texts().takeIf { "Willkommen" in it } }
    }

    @Test
    fun signedInStartLandsOnTheMainScreen() {
        host.signInThroughOnboarding()
        // started again with the session: straight from the splash to the main screen, no onboarding
        host.launchApp()
        assertEquals(MainActivity::class.java.name, shadowOf(app).peekNextStartedActivity()?.component?.className)
        host.await { host.top as? MainActivity }
    }

    @Test
    fun theBiometricLinkQuestionStaysOnBack() {
        host.launchApp()
        host.await { host.texts().takeIf { "Willkommen" in it } }
        host.tap("uiButtonOnboardingSlideAction")
        val notNow = app.getString(de.torrotia.ciamkit.R.string.ciamkit_biometric_link_cancel)
        host.await { host.texts().takeIf { notNow in it } }
        // the back key goes to the dialog in front, which stays
        val question = ShadowDialog.getLatestDialog()
        host.back()
        host.settle()
        assertTrue(question.isShowing && notNow in host.texts())
        // answered, the sign-in goes on (the kit's command processor, which the JVM keeps, waits for the answer)
        host.tap(notNow)
        host.await { host.texts().takeIf { app.getString(de.torrotia.myhealth.onboarding.R.string.onboarding_label_next) in it } }
    }

    @Test
    fun eachTabShowsItsMenu() {
        host.signInThroughOnboarding()
        host.await { host.texts().takeIf { "Rechnung einreichen" in it } }
        host.tap(app.getString(R.string.navigation_item_label_huk_coburg))
        host.await { host.texts().takeIf { "Verträge" in it && "Rechnung einreichen" !in it } }
        host.tap(app.getString(R.string.navigation_item_label_settings))
        host.await { host.texts().takeIf { "Mein Profil" in it && "Verträge" !in it } }
        host.tap(app.getString(R.string.navigation_item_label_services))
        host.await { host.texts().takeIf { "Rechnung einreichen" in it && "Mein Profil" !in it } }
    }

    @Test
    fun outageAnswerShowsTheOutageScreen() {
        serveOutage()
        host.launchApp()
        host.await { host.top as? AppConfigurationErrorActivity }
        host.await { host.texts().takeIf { "Wartung bis 14 Uhr" in it } }
    }

    @Test
    fun retryAfterAnOutageLoadsAgain() {
        serveOutage()
        host.launchApp()
        host.await { host.texts().takeIf { "Wartung bis 14 Uhr" in it } }
        // the outage is over: the server answers with its usual configuration
        start.server.stop()
        start.server = StubServer.start(port)
        host.tap(app.getString(de.torrotia.myhealth.uikit.R.string.error_retry_title))
        host.await { host.top as? OnboardingSlideActivity }
        host.await { host.texts().takeIf { "Willkommen" in it } }
    }

    private val port get() = URL(System.getProperty("stub.server.url")).port

    /** The server, at the same address, answers that the whole service is down (feature "bcm" with status other). */
    private fun serveOutage() {
        start.server.stop()
        val seed = File.createTempFile("seed", ".json").apply {
            writeText(File("../stubs/server/seed.json").readText()
                .replace("{\"identifier\": \"bcm\", \"status\": \"enabled\"}", "{\"identifier\": \"bcm\", \"status\": \"other\", \"other_description\": \"Wartung bis 14 Uhr\"}"))
        }
        start.server = withSeed(seed) { StubServer.start(port) }
    }

    private fun <T> withSeed(seed: File, block: () -> T): T {
        System.setProperty("stub.server.seed", seed.path)
        try {
            return block()
        } finally {
            System.clearProperty("stub.server.seed")
        }
    }
}
