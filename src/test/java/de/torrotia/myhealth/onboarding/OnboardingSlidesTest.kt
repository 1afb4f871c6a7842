/*
 * Exercises the slides shown before anyone signs in, with the app version as the only thing that
 * changes. This class runs its own server on a free port instead of the backend rule. It calls
 * AndroidKeyStoreStandIn.install() and configures the sign-in kit against that server's auth paths
 * before each test. start sets the version, starts the foundation against the server and
 * configures onboarding, in that order. Slides are read either from the view model or from a real
 * OnboardingSlideActivity, whose text views are collected recursively.
 */
package de.torrotia.myhealth.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import de.torrotia.ciamkit.domain.models.Configuration
import de.torrotia.ciamkit.domain.models.SelfService
import de.torrotia.ciamkit.presentation.CiamManager
import de.torrotia.ciamkit.presentation.commands.ConfigurationCommand
import de.torrotia.myhealth.onboarding.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.onboarding.presentation.command.OnboardingConfigurationCommand
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingAuthenticationSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingUpdateSlideEntity
import de.torrotia.myhealth.onboarding.presentation.ui.OnboardingSlideActivity
import de.torrotia.myhealth.onboarding.presentation.viewmodel.OnboardingViewModel
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.annotation.Config
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.server.StubServer
import java.time.Duration
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter as CiamCenter

/** The slides at first start (nobody signed in), as the app configuration's update information asks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class OnboardingSlidesTest {

    private val app = ApplicationProvider.getApplicationContext<TestApplication>()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        // Port 0 lets the system pick a free port; baseUrl then reports the address actually
        // bound.
        server = StubServer.start(0)
        val base = server.baseUrl()
        // Both the component and the configuration are cleared, so ConfigurationCommand builds new
        // ones.
        CiamCenter.component = null
        CiamCenter.configuration = null
        // Every URI shares the server's base, and blockingGet waits until the command completes
        // before setup goes on.
        CiamManager.executeCommands(ConfigurationCommand(Configuration(
            application = app, baseUrl = "$base/auth/", applicationId = "myhealth", clientId = "myhealth-android",
            tenant = "myhealth", redirectUri = "huk-digs://oauth2/callback", authorizeUri = "$base/auth/authorize",
            singleSignOn = emptyList(), registrationUri = "$base/auth/clients", tokenUri = "$base/auth/token",
            selfServices = SelfService("$base/auth/selfservice", "/accounts/%s/logout", "/accounts/%s/mandates", "myhealth")
        ))).blockingGet()
        // Only cleared here; start builds it again after the version has been set.
        ConfigurationCenter.component = null
    }

    @After
    fun tearDown() = server.stop()

    /** Starts the app as version [version] against the server and configures the onboarding module. */
    private fun start(version: String) {
        // Set before the foundation starts and onboarding is configured, because the slides depend
        // on it: 12.9.0 gives a forced update, 14.0.0 a soft update, 14.3.0 the sign-in slide.
        app.appVersion = version
        app.startFoundation(server.baseUrl())
        runBlocking { OnboardingConfigurationCommand(app, app).execute() }
    }

    private fun slides(): List<OnboardingSlideEntity> {
        val viewModel = OnboardingViewModel().also { ConfigurationCenter.component!!.inject(it) }
        viewModel.loadSlideStream(notificationStatusDetermined = true)
        return awaitMain { viewModel.slideStream.value }
    }

    /**
     * TextView is checked before ViewGroup; groups are walked depth first in child order, and
     * other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun firstStartShowsTheSignInSlide() {
        start("14.3.0")
        val activity = Robolectric.buildActivity(OnboardingSlideActivity::class.java).setup().get()
        // Waits until the first text appears, then checks the second one in that same snapshot.
        val shown = awaitMain { texts(activity.window.decorView).takeIf { "Willkommen" in it } }
        assertTrue(shown.toString(), "Ihre Gesundheitsservices an einem Ort" in shown)
    }

    // Rules it rests on

    @Test
    fun unsupportedAppVersionShowsTheForcedUpdateSlideAndNothingPastIt() {
        start("12.9.0")
        // single() fails if another slide follows, which shows nothing comes after the forced
        // slide.
        val slide = slides().single() as OnboardingUpdateSlideEntity
        assertEquals("onboardingSlideUpdateForce", slide.identifier)
        assertTrue(slide.isForce)
        // Null and an empty list are both accepted as no navigation.
        assertTrue(slide.navigationOptions.isNullOrEmpty())
        assertEquals("Bitte installieren Sie die neue Version der App.", slide.description)
    }

    @Test
    fun forcedUpdateSlidesButtonOpensTheAppsStorePage() {
        start("12.9.0")
        val activity = Robolectric.buildActivity(OnboardingSlideActivity::class.java).setup().get()
        // findViewById is null until the slide is inflated, and the button must also be shown
        // before it is clicked.
        val button = awaitMain { activity.findViewById<View>(R.id.uiButtonOnboardingSlideAction)?.takeIf { it.isShown } }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the button's double-tap guard
        button.performClick()
        // Built from the package name, so the check holds for any application id.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun deprecatedAppVersionShowsTheSoftUpdateSlideBeforeSignIn() {
        start("14.0.0")
        val slides = slides()
        assertEquals(listOf("onboardingSlideUpdateSoft", "onboardingSlideLandingPageAuthenticate"), slides.map { it.identifier })
        // The first slide must be a soft update, not a forced one, and the second an
        // authentication slide.
        assertTrue(!(slides[0] as OnboardingUpdateSlideEntity).isForce && slides[1] is OnboardingAuthenticationSlideEntity)
        assertEquals("Eine neue Version der App ist verfügbar.", slides[0].description)
    }
}
