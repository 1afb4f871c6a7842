/*
 * Checks the consent module end to end against the backend of the StubBackend rule. setUp clears
 * ConfigurationCenter.component and reruns ConsentConfigurationCommand on the rule's app. The test
 * then loads the APP_SETTINGS consents, writes new choices with ConsentUpdateCommand and loads
 * again to see them read back. The retrieve and update commands take no application of their own,
 * so the configuration step has to run before either of them.
 */
package de.torrotia.myhealth.consent

import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.common.ConsentOption
import de.torrotia.myhealth.consent.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.consent.presentation.command.ConsentConfigurationCommand
import de.torrotia.myhealth.consent.presentation.command.ConsentRetrieveCommand
import de.torrotia.myhealth.consent.presentation.command.ConsentUpdateCommand
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class ConsentCommandTest {

    @get:Rule
    val backend = StubBackend()

    @Before
    fun setUp() = runBlocking {
        // The component lives on ConfigurationCenter between tests, so it is cleared here and the
        // configuration below does not reuse one bound to an earlier test's backend.
        ConfigurationCenter.component = null
        ConsentConfigurationCommand(backend.app, backend.app).execute()
    }

    /**
     * Runs the retrieve on Dispatchers.IO and blocks until it returns, so the test reads the list
     * synchronously.
     */
    private fun load() = runBlocking(Dispatchers.IO) { ConsentRetrieveCommand(ConsentContext.APP_SETTINGS).execute() }

    @Test
    fun consentsLoadWithTheirTextsAndAnUpdateIsReadBack() {
        val consents = load()
        assertEquals(listOf("DATENNUTZ_APPGESUND-Alle", "TRACKING_FUNKTIONAL_APPGESUND-Alle"), consents.map { it.identifier })
        // Before any update, both consents are due for confirmation and neither is confirmed.
        assertTrue(consents.all { it.confirmationDue && !it.confirmed })
        assertTrue(consents[1].content!!.contains("Nutzungsanalyse"))

        runBlocking(Dispatchers.IO) {
            // The third argument of ConsentOption.create is the choice read back below as
            // confirmed: true for the first consent, false for the second.
            ConsentUpdateCommand(ConsentContext.APP_SETTINGS, arrayOf(
                ConsentOption.create("DATENNUTZ_APPGESUND-Alle", "3", true), ConsentOption.create("TRACKING_FUNKTIONAL_APPGESUND-Alle", "2", false)
            )).execute()
        }

        val updated = load()
        assertEquals(listOf(true, false), updated.map { it.confirmed })
        // Any recorded answer, yes or no, clears confirmationDue.
        assertTrue(updated.none { it.confirmationDue })
    }
}
