/*
 * Loads the onboarding slides for a signed-in user through the view model, once with the backend
 * serving and once with its server stopped. Setup signs in before resetting and configuring the
 * onboarding module, so the component is built with the user signed in. slides injects a fresh
 * view model, asks for the stream and waits on the main thread for a non-null value.
 */
package de.torrotia.myhealth.onboarding

import de.torrotia.myhealth.onboarding.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.onboarding.presentation.command.OnboardingConfigurationCommand
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingConsentSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingSlideEntity
import de.torrotia.myhealth.onboarding.presentation.viewmodel.OnboardingViewModel
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import de.torrotia.testsupport.signInToKit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The slides for a signed-in user: the server's, asking for the consents due; an error slide when they fail to load. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class OnboardingSignedInTest {

    @get:Rule
    val backend = StubBackend()

    @Before
    fun setUp() = runBlocking {
        backend.signInToKit()
        ConfigurationCenter.component = null
        OnboardingConfigurationCommand(backend.app, backend.app).execute()
    }

    private fun slides(): List<OnboardingSlideEntity> {
        // The !! throws if setup's command left the component unset.
        val viewModel = OnboardingViewModel().also { ConfigurationCenter.component!!.inject(it) }
        // Every call in these tests passes true here.
        viewModel.loadSlideStream(notificationStatusDetermined = true)
        return awaitMain { viewModel.slideStream.value }
    }

    @Test
    fun theServersSlidesAskForTheConsentsDueAtAppStart() {
        val consents = slides().map { (it as OnboardingConsentSlideEntity).consent.identifier }
        // A list comparison, so both the consents and their order must match.
        assertEquals(listOf("DATENNUTZ_APPGESUND-Alle", "TRACKING_FUNKTIONAL_APPGESUND-Alle"), consents)
    }

    @Test
    fun aFailedLoadWithoutInternetGivesTheNetworkErrorSlide() {
        // the device here has no network with internet, so the profiler pings nothing
        backend.server.stop()
        assertEquals(listOf("onboardingSlideNetworkError"), slides().map { it.identifier })
    }
}
