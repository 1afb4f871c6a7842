/*
 * Checks that the feature onboarding launcher opens the onboarding screen for a feature until that
 * screen is marked seen, and afterwards reports NotNeeded instead. setUp resets the module's
 * ConfigurationCenter, configures it on the rule's app and runs the initialization command, so
 * onboarding data is loaded before any launch. The test registers the launcher on the host
 * activity after create and before start. Results arrive through the callback, which collects them
 * into a list.
 */
package de.torrotia.myhealth.featureonboarding

import androidx.fragment.app.FragmentActivity
import de.torrotia.myhealth.featureonboarding.common.ConfigurationCenter
import de.torrotia.myhealth.featureonboarding.common.FeatureOnboardingIdentifier
import de.torrotia.myhealth.featureonboarding.presentation.command.FeatureOnboardingConfigurationCommand
import de.torrotia.myhealth.featureonboarding.presentation.command.FeatureOnboardingInitializationCommand
import de.torrotia.myhealth.featureonboarding.presentation.extension.registerForFeatureOnboardingResult
import de.torrotia.myhealth.featureonboarding.presentation.launcher.FeatureOnboardingResult
import de.torrotia.myhealth.featureonboarding.presentation.viewmodel.FeatureOnboardingViewModel
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class FeatureOnboardingLauncherTest {

    @get:Rule
    val backend = StubBackend()

    @Before
    fun setUp() = runBlocking(Dispatchers.IO) {
        ConfigurationCenter.component = null
        FeatureOnboardingConfigurationCommand(backend.app, backend.app).execute()
        // Preloaded at the end of the app's onboarding.
        FeatureOnboardingInitializationCommand().execute()
    }

    @Test
    fun onboardingOpensBeforeTheFeatureUntilItIsConfirmed() {
        val results = mutableListOf<FeatureOnboardingResult>()
        // Only create here: the launcher is registered before the activity is started and resumed
        // below.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val launcher = host.get().registerForFeatureOnboardingResult { results += it }
        host.start().resume()
        val feature = FeatureOnboardingIdentifier.BillSubmission

        launcher.launchIfRequired(feature)
        // Only the part of the short class name after the last dot is compared, so the package
        // does not matter.
        val started = shadowOf(host.get()).nextStartedActivityForResult.intent
        assertEquals("FeatureOnboardingActivity", started.component!!.shortClassName.substringAfterLast('.'))
        // The callback has reported nothing while the onboarding screen is open.
        assertTrue(results.isEmpty())

        // The screen's submit button: the screen is marked seen on the server.
        val viewModel = FeatureOnboardingViewModel()
        // The !! fails the test if the view model knows no onboarding for the feature.
        viewModel.setFeatureOnboardingSeen(viewModel.getFeatureOnboarding(feature)!!)
        // Waits until shouldShow is false; a null onboarding or a true value keeps awaitMain
        // polling.
        awaitMain { viewModel.getFeatureOnboarding(feature)?.shouldShow?.not()?.takeIf { it } }

        launcher.launchIfRequired(feature)
        // This time the callback fires at once with NotNeeded, and no activity is started.
        assertEquals(listOf<FeatureOnboardingResult>(FeatureOnboardingResult.NotNeeded(feature)), results)
        assertEquals(null, shadowOf(host.get()).nextStartedActivityForResult)
    }
}
