/*
 * Checks that choosing a family member in the insurant view model survives later loads and reaches
 * the sign-in kit. Setup clears the insurant module's component and reruns its configuration
 * command against the backend rule, so each test builds a fresh graph. load asks for a
 * cache-clearing fetch and polls the main thread until the insurants stream holds a Success.
 */
package de.torrotia.myhealth.insurant

import de.torrotia.myhealth.foundation.presentation.delegate.support.FeatureAction
import de.torrotia.myhealth.insurant.common.ConfigurationCenter
import de.torrotia.myhealth.insurant.data.model.Insurants
import de.torrotia.myhealth.insurant.presentation.command.InsurantConfigurationCommand
import de.torrotia.myhealth.insurant.presentation.command.SelectedInsurantRetrieveCommand
import de.torrotia.myhealth.insurant.presentation.viewmodel.InsurantViewModel
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import de.torrotia.myhealth.authkit.domain.configuration.ConfigurationCenter as AuthKit

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class InsurantViewModelTest {

    /**
     * The rule serves the insurant responses and records the app's executed actions, which the
     * test compares after the switch.
     */
    @get:Rule
    val backend = StubBackend()

    @Before
    fun setUp() = runBlocking {
        // Nulling the component first makes the command build a new one instead of keeping the
        // previous test's.
        ConfigurationCenter.component = null
        InsurantConfigurationCommand(backend.app, backend.app).execute()
    }

    private fun load(viewModel: InsurantViewModel): Insurants {
        // clearCache = true forces a new fetch, so the second load reads the stored selection
        // rather than a cached list.
        viewModel.initializeAndUpdateInsurants(null, clearCache = true)
        // Any state other than Success maps to null, so awaitMain keeps waiting through loading.
        return awaitMain { (viewModel.insurantsStream.value as? UiState.Success)?.value }
    }

    @Test
    fun selectedFamilyMemberIsKeptAndSentToTheSignIn() {
        val viewModel = InsurantViewModel()
        val insurants = load(viewModel)
        assertEquals("1001", insurants.selectedInsurant.partnerIdentifier)
        assertEquals(listOf("1002", "1003"), insurants.insurants.map { it.partnerIdentifier })

        var done = false
        viewModel.selectInsurant(insurants, "1002") { done = true }
        // takeIf turns false into null, so this waits until the selection callback has run.
        awaitMain { done.takeIf { it } }

        assertEquals("1002", AuthKit.insurantPartnerId)
        // After the switch the app must have run exactly this one action and no other.
        assertEquals(listOf(FeatureAction.Menu.CLEAR_ALL_MENU_CACHES), backend.app.executedActions)
        // A later load (another screen, cache emptied) restores the stored selection.
        assertEquals("1002", load(InsurantViewModel()).selectedInsurant.partnerIdentifier)
        // Reads the stored selection on the IO dispatcher, apart from any view model.
        assertEquals("1002", runBlocking(Dispatchers.IO) { SelectedInsurantRetrieveCommand().execute() }.partnerIdentifier)
    }
}
