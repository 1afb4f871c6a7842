/*
 * Tests the service guide's view models and its activity. Setup resets both components and
 * configures insurant before service guide. Each test injects its view models from the service
 * guide component. Loads are awaited on stream values, and getOrThrow unwraps each Result. The
 * onboarding flag test reuses one view model across a reset command.
 */
package de.torrotia.myhealth.serviceguide

import de.torrotia.myhealth.insurant.presentation.command.InsurantConfigurationCommand
import de.torrotia.myhealth.serviceguide.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.serviceguide.presentation.command.ServiceGuideConfigurationCommand
import android.app.Activity
import de.torrotia.myhealth.serviceguide.presentation.command.ServiceGuideOnboardingResetCommand
import de.torrotia.myhealth.serviceguide.presentation.ui.ServiceGuideActivity
import de.torrotia.myhealth.uikit.presentation.ui.ServiceOnboardingActivity
import de.torrotia.myhealth.serviceguide.presentation.viewmodel.CategoryViewModel
import de.torrotia.myhealth.serviceguide.presentation.viewmodel.ServiceGuideViewModel
import de.torrotia.myhealth.serviceguide.presentation.viewmodel.ServiceTypeViewModel
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import de.torrotia.testsupport.signInToKit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import de.torrotia.myhealth.insurant.common.ConfigurationCenter as InsurantCenter

/** The service guide: its categories for the signed-in insurant, its search, and the first-run service onboarding flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class ServiceGuideTest {

    @get:Rule
    val backend = StubBackend()

    @Before
    fun setUp() = runBlocking {
        InsurantCenter.component = null
        ConfigurationCenter.component = null
        // Insurant is configured first; the service guide is configured after it.
        InsurantConfigurationCommand(backend.app, backend.app).execute()
        ServiceGuideConfigurationCommand(backend.app, backend.app).execute()
    }

    @Test
    fun categoriesLoadFromTheServer() {
        val viewModel = CategoryViewModel().also { ConfigurationCenter.component!!.inject(it) }
        // cleanCache = true forces a fetch instead of a cached guide.
        viewModel.loadCategories(cleanCache = true)
        val guide = awaitMain { viewModel.categoryStream.value }.getOrThrow()
        // take(2) checks only the first two names, so more categories may follow.
        assertEquals(listOf("Ambulant", "Zahn"), guide.categories.map { it.name }.take(2))
    }

    @Test
    fun searchFindsServiceTypesOfEveryCategoryInAnyCase() {
        val viewModel = ServiceTypeViewModel().also { ConfigurationCenter.component!!.inject(it) }
        // The query is all capitals; the expected results pair each service type with its
        // category, one from each of two categories, in order.
        viewModel.searchServiceTypes("BEHANDLUNG")
        val found = awaitMain { viewModel.serviceTypeStream.value }.getOrThrow()
        assertEquals(listOf("Arztbesuch" to "Ambulant", "Zahnbehandlung" to "Zahn"), found.map { it.name to it.categoryName })
    }

    @Test
    fun serviceOnboardingIsOfferedUntilCompletedAndAgainAfterAReset() {
        val viewModel = ServiceGuideViewModel().also { ConfigurationCenter.component!!.inject(it) }
        assertFalse(viewModel.isOnboardingCompleted())
        viewModel.setOnboardingCompleted()
        // A second, freshly injected view model sees the flag, so the flag is kept outside the
        // instance.
        assertTrue(ServiceGuideViewModel().also { ConfigurationCenter.component!!.inject(it) }.isOnboardingCompleted())
        runBlocking { ServiceGuideOnboardingResetCommand().execute() }
        // The reset command clears it and the first instance reads false again, so the check reads
        // the kept value on each call.
        assertFalse(viewModel.isOnboardingCompleted())
    }

    @Test
    fun firstStartOffersTheServiceOnboardingAndLeavingItClosesTheGuide() {
        backend.signInToKit()
        val guide = Robolectric.buildActivity(ServiceGuideActivity::class.java).setup().get()
        // Waits until the guide has started an activity for a result.
        val onboarding = awaitMain { shadowOf(guide).nextStartedActivityForResult }
        assertEquals(ServiceOnboardingActivity::class.java.name, onboarding.intent.component!!.className)
        // Delivers a cancelled result to the guide, as if the user had left the onboarding.
        shadowOf(guide).receiveResult(onboarding.intent, Activity.RESULT_CANCELED, null)
        // A cancelled onboarding must make the guide finish.
        assertTrue(guide.isFinishing)
    }
}
